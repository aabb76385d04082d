package com.taldanix.nt.smartwarehouse.transfercar;

public interface TransferCarConstant$DATA$REQ_UNLOAD_GOODS {
    /**
     * Matches the two coordinates, 2 + 2 = 4 bytes.
     */
    public static final int LENTH = 4;
}
