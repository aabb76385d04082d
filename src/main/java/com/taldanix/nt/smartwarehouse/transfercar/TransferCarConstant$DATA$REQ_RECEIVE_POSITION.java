package com.taldanix.nt.smartwarehouse.transfercar;

public interface TransferCarConstant$DATA$REQ_RECEIVE_POSITION {
    /**
     * Only the count byte is guaranteed; entries add five bytes each.
     */
    public static final int MIN_LENTH = 1;
}
