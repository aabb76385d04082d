package com.taldanix.nt.smartwarehouse.transfercar;

public interface TransferCarConstant$DATA$RSP_GET_COORDINATES$FIELD$Y_COORDINATE {
    /**
     * Derived as 3 + 2 = 5, so Y spans bytes 5 and 6, ending the response.
     */
    public static final int INDEX = TransferCarConstant$DATA$RSP_GET_COORDINATES$FIELD$X_COORDINATE.INDEX + TransferCarConstant$DATA$RSP_GET_COORDINATES$FIELD$X_COORDINATE.LENGTH;
    public static final int LENGTH = 2;
}
