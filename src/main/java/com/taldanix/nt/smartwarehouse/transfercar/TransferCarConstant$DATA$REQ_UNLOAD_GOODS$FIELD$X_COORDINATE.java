package com.taldanix.nt.smartwarehouse.transfercar;

public interface TransferCarConstant$DATA$REQ_UNLOAD_GOODS$FIELD$X_COORDINATE {
    /**
     * X is the first field and spans two bytes.
     */
    public static final int INDEX = 0;
    public static final int LENGTH = 2;
}
