package com.taldanix.nt.smartwarehouse.transfercar;

public interface TransferCarConstant$DATA$RSP_RECEIVE_POSITION$FIELD$ERR_CODE {
    /**
     * The error code opens the response and spans two bytes.
     */
    public static final int INDEX = 0;
    public static final int LENGTH = 2;
}
