package com.taldanix.nt.smartwarehouse.transfercar;

public interface TransferCarConstant$DATA$RSP_UNLOAD_GOODS$FIELD$MCH_STA {
    /**
     * Hard-coded rather than derived; must stay equal to 0 + 2.
     */
    public static final int INDEX = 2;
    public static final int LENGTH = 1;
}
