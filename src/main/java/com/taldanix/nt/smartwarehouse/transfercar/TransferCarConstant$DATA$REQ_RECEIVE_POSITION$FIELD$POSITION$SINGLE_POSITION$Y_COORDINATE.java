package com.taldanix.nt.smartwarehouse.transfercar;

public interface TransferCarConstant$DATA$REQ_RECEIVE_POSITION$FIELD$POSITION$SINGLE_POSITION$Y_COORDINATE {
    /**
     * Derived from X: 1 + 2 = 3, so Y occupies bytes 3 and 4 of an entry.
     */
    public static final int INDEX = TransferCarConstant$DATA$REQ_RECEIVE_POSITION$FIELD$POSITION$SINGLE_POSITION$X_COORDINATE.INDEX + TransferCarConstant$DATA$REQ_RECEIVE_POSITION$FIELD$POSITION$SINGLE_POSITION$X_COORDINATE.LENGTH;
    public static final int LENGTH = 2;
}
