package com.taldanix.nt.smartwarehouse.transfercar;

public interface TransferCarConstant$DATA$REQ_RECEIVE_POSITION$FIELD$POSITION$SINGLE_POSITION$X_COORDINATE {
    /**
     * Derived from the index field: 0 + 1 = 1, so X occupies bytes 1 and 2 of an entry.
     */
    public static final int INDEX = TransferCarConstant$DATA$REQ_RECEIVE_POSITION$FIELD$POSITION$SINGLE_POSITION$INDEX.INDEX + TransferCarConstant$DATA$REQ_RECEIVE_POSITION$FIELD$POSITION$SINGLE_POSITION$INDEX.LENGTH;
    public static final int LENGTH = 2;
}
