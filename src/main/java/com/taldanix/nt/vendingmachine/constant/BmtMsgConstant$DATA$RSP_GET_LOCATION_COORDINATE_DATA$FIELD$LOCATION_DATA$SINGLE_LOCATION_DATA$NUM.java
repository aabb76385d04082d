package com.taldanix.nt.vendingmachine.constant;

/**
 * 获取货道信息 (响应): 货道编号
 * 包含字段: 第3字段
 */
public interface BmtMsgConstant$DATA$RSP_GET_LOCATION_COORDINATE_DATA$FIELD$LOCATION_DATA$SINGLE_LOCATION_DATA$NUM {
    /**
     * Offset 2 inside each 7-byte slot record.
     */
    int INDEX = 2;
    int LENGTH = 1;
}
