package com.taldanix.nt.smartwarehouse.transfercar;

public interface TransferCarConstant$DATA$REQ_RECEIVE_POSITION$FIELD$POSITION$SINGLE_POSITION {
    /**
     * Entry size is 1 + 2 + 2 = 5 bytes; entry n starts at position offset 1 + 5 * n.
     */
    public static final int LENGTH = TransferCarConstant$DATA$REQ_RECEIVE_POSITION$FIELD$POSITION$SINGLE_POSITION$INDEX.LENGTH + TransferCarConstant$DATA$REQ_RECEIVE_POSITION$FIELD$POSITION$SINGLE_POSITION$X_COORDINATE.LENGTH + TransferCarConstant$DATA$REQ_RECEIVE_POSITION$FIELD$POSITION$SINGLE_POSITION$Y_COORDINATE.LENGTH;
}
