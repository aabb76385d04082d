package com.taldanix.nt.vendingmachine.constant;

/**
 * 获取货道信息 (响应): 货道所在楼层
 * 包含字段: 第2字段
 */
public interface BmtMsgConstant$DATA$RSP_GET_LOCATION_COORDINATE_DATA$FIELD$LOCATION_DATA$SINGLE_LOCATION_DATA$FLOOR {
    /**
     * Offset 1 inside each 7-byte slot record.
     */
    int INDEX = 1;
    int LENGTH = 1;
}
