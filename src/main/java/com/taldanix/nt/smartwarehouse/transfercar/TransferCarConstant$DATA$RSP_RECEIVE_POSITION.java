package com.taldanix.nt.smartwarehouse.transfercar;

public interface TransferCarConstant$DATA$RSP_RECEIVE_POSITION {
    /**
     * Covers the fixed head, 2 + 1 + 1 + 1 = 5 bytes, before any failed entries.
     */
    public static final int MIN_LENTH = 5;
}
