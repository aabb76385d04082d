package com.taldanix.nt.smartwarehouse.transfercar;

public interface TransferCarConstant$DATA$RSP_UNLOAD_GOODS {
    /**
     * Sum of field lengths, 2 + 1 + 1 = 4.
     */
    public static final int LENTH = 4;
}
