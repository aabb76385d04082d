package com.taldanix.nt.smartwarehouse.transfercar;

public interface TransferCarConstant$DATA$REQ_GET_COORDINATES$FIELD$RESERVE {
    /**
     * Reserve is the only field, so it starts at offset zero.
     */
    public static final int INDEX = 0;
    public static final int LENGTH = 1;
}
