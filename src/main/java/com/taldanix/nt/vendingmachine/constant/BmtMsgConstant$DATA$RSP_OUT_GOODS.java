package com.taldanix.nt.vendingmachine.constant;

/**
 * RSP_OUT_GOODS
 */
public interface BmtMsgConstant$DATA$RSP_OUT_GOODS {

    /**
     * response payload length min
     */
    int MIN_RSP_OUT_GOODS_LENGTH = 4;
}
