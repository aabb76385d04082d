package com.taldanix.nt.smartwarehouse.transfercar;

public interface TransferCarConstant$DATA$RSP_RECEIVE_POSITION$FIELD$MCH_STA {
    /**
     * Derived as 0 + 2 = 2, placing the status byte after the error code.
     */
    public static final int INDEX = TransferCarConstant$DATA$RSP_RECEIVE_POSITION$FIELD$ERR_CODE.INDEX + TransferCarConstant$DATA$RSP_RECEIVE_POSITION$FIELD$ERR_CODE.LENGTH;
    public static final int LENGTH = 1;
}
