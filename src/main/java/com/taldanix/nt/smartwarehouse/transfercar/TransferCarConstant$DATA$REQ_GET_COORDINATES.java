package com.taldanix.nt.smartwarehouse.transfercar;

public interface TransferCarConstant$DATA$REQ_GET_COORDINATES {
    /**
     * Equals the reserve field length, since the request carries just that byte.
     */
    public static final int LENTH = 1;
}
