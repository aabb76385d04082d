package com.taldanix.nt.smartwarehouse.transfercar;

public interface TransferCarConstant$DATA$RSP_UNLOAD_GOODS$CONSTANT$RESERVE {
    /**
     * Byte written into the reserve field of the unload-goods response.
     */
    public static final byte DEFAULT_VALUE = 0x0;
}
