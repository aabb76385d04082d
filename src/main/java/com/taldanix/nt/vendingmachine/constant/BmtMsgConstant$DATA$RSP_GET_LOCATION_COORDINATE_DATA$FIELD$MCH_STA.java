package com.taldanix.nt.vendingmachine.constant;

/**
 * 获取货道信息 (响应): 货柜状态
 * 包含字段: B3
 */
public interface BmtMsgConstant$DATA$RSP_GET_LOCATION_COORDINATE_DATA$FIELD$MCH_STA {
    /**
     * Offset 2 holds B3, the byte between the error code and the slot count.
     */
    int INDEX = 2;
    int LENGTH = 1;
}
