package com.taldanix.nt.smartwarehouse.transfercar;

public interface TransferCarConstant$DATA$REQ_RECEIVE_POSITION$FIELD$POSITION {
    /**
     * Entries start right after the one-byte count field.
     */
    public static final int INDEX = 1;
}
