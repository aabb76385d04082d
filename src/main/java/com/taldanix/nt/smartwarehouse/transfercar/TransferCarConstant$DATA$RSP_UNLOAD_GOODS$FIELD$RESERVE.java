package com.taldanix.nt.smartwarehouse.transfercar;

public interface TransferCarConstant$DATA$RSP_UNLOAD_GOODS$FIELD$RESERVE {
    /**
     * Hard-coded rather than derived; must stay equal to 2 + 1.
     */
    public static final int INDEX = 3;
    public static final int LENGTH = 1;
}
