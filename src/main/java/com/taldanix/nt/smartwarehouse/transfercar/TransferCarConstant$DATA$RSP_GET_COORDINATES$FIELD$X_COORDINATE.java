package com.taldanix.nt.smartwarehouse.transfercar;

public interface TransferCarConstant$DATA$RSP_GET_COORDINATES$FIELD$X_COORDINATE {
    /**
     * Derived as 2 + 1 = 3, so X spans bytes 3 and 4.
     */
    public static final int INDEX = TransferCarConstant$DATA$RSP_GET_COORDINATES$FIELD$MCH_STA.INDEX + TransferCarConstant$DATA$RSP_GET_COORDINATES$FIELD$MCH_STA.LENGTH;
    public static final int LENGTH = 2;
}
