package com.taldanix.nt.smartwarehouse.transfercar;

public interface TransferCarConstant$DATA$REQ_RECEIVE_POSITION$FIELD$POSITION$SINGLE_POSITION$INDEX {
    /**
     * Offset inside one position entry, not inside the whole message.
     */
    public static final int INDEX = 0;
    public static final int LENGTH = 1;
}
