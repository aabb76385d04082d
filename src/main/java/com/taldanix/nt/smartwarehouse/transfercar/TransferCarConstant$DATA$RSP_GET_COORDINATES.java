package com.taldanix.nt.smartwarehouse.transfercar;

public interface TransferCarConstant$DATA$RSP_GET_COORDINATES {
    /**
     * Sum of field lengths, 2 + 1 + 2 + 2 = 7; change it with any field.
     */
    public static final int LENGTH = 7;
}
