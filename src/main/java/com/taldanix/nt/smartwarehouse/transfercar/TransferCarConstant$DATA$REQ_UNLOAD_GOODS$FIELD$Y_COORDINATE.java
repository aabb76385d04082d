package com.taldanix.nt.smartwarehouse.transfercar;

public interface TransferCarConstant$DATA$REQ_UNLOAD_GOODS$FIELD$Y_COORDINATE {
    /**
     * Derived as 0 + 2 = 2, so Y spans bytes 2 and 3.
     */
    public static final int INDEX = TransferCarConstant$DATA$REQ_UNLOAD_GOODS$FIELD$X_COORDINATE.INDEX + TransferCarConstant$DATA$REQ_UNLOAD_GOODS$FIELD$X_COORDINATE.LENGTH;
    public static final int LENGTH = 2;
}
