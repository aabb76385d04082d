package com.taldanix.nt.vendingmachine.constant;

/**
 * 获取货道信息 (响应): 货道 Y 坐标
 * 包含字段: 第6-7字段
 */
public interface BmtMsgConstant$DATA$RSP_GET_LOCATION_COORDINATE_DATA$FIELD$LOCATION_DATA$SINGLE_LOCATION_DATA$POS_Y {
    /**
     * Offsets 5 and 6 are the last two bytes of the 7-byte slot record.
     */
    int INDEX = 5;
    int LENGTH = 2;
}
