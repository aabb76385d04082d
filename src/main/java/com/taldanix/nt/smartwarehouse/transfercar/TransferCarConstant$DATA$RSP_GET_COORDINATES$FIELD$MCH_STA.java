package com.taldanix.nt.smartwarehouse.transfercar;

public interface TransferCarConstant$DATA$RSP_GET_COORDINATES$FIELD$MCH_STA {
    /**
     * Derived as 0 + 2 = 2, placing the status byte after the error code.
     */
    public static final int INDEX = TransferCarConstant$DATA$RSP_GET_COORDINATES$FIELD$ERR_CODE.INDEX + TransferCarConstant$DATA$RSP_GET_COORDINATES$FIELD$ERR_CODE.LENGTH;
    public static final int LENGTH = 1;
}
