package com.taldanix.nt.smartwarehouse.transfercar;

public interface TransferCarConstant$DATA$RSP_RECEIVE_POSITION$FIELD$FAILED_COUNT {
    /**
     * Derived as 3 + 1 = 4, so the failed count is byte 4.
     */
    public static final int INDEX = TransferCarConstant$DATA$RSP_RECEIVE_POSITION$FIELD$RESERVE.INDEX + TransferCarConstant$DATA$RSP_RECEIVE_POSITION$FIELD$RESERVE.LENGTH;
    public static final int LENGTH = 1;
}
