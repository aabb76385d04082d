package com.taldanix.nt.smartwarehouse.transfercar;

public interface TransferCarConstant$DATA$RSP_RECEIVE_POSITION$FIELD$FAILED_INDEX {
    /**
     * Derived as 4 + 1 = 5; failed entries run from here to the end.
     */
    public static final int INDEX = TransferCarConstant$DATA$RSP_RECEIVE_POSITION$FIELD$FAILED_COUNT.INDEX + TransferCarConstant$DATA$RSP_RECEIVE_POSITION$FIELD$FAILED_COUNT.LENGTH;
}
