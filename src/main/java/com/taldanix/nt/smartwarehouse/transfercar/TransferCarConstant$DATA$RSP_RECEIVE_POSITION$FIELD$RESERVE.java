package com.taldanix.nt.smartwarehouse.transfercar;

public interface TransferCarConstant$DATA$RSP_RECEIVE_POSITION$FIELD$RESERVE {
    /**
     * Derived as 2 + 1 = 3, so reserve is byte 3 before the count.
     */
    public static final int INDEX = TransferCarConstant$DATA$RSP_RECEIVE_POSITION$FIELD$MCH_STA.INDEX + TransferCarConstant$DATA$RSP_RECEIVE_POSITION$FIELD$MCH_STA.LENGTH;
    public static final int LENGTH = 1;
}
