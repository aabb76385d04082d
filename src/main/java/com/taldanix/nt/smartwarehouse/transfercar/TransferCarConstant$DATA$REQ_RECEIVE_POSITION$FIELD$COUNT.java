package com.taldanix.nt.smartwarehouse.transfercar;

public interface TransferCarConstant$DATA$REQ_RECEIVE_POSITION$FIELD$COUNT {
    /**
     * The position count is the first byte and is followed by the positions.
     */
    public static final int INDEX = 0;
    public static final int LENGTH = 1;
}
