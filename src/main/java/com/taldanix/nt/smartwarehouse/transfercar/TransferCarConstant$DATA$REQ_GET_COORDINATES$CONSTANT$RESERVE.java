package com.taldanix.nt.smartwarehouse.transfercar;

public interface TransferCarConstant$DATA$REQ_GET_COORDINATES$CONSTANT$RESERVE {
    /**
     * Byte written into the one-byte reserve field of the get-coordinates request.
     */
    public static final byte DEFAULT_VALUE = 0x0;
}
