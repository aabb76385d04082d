package com.taldanix.nt.vendingmachine.constant;

/**
 * 获取货道信息 (响应): 货道 X 坐标
 * 包含字段: 第4-5字段
 */
public interface BmtMsgConstant$DATA$RSP_GET_LOCATION_COORDINATE_DATA$FIELD$LOCATION_DATA$SINGLE_LOCATION_DATA$POS_X {
    /**
     * Offsets 3 and 4 inside the slot record hold the two-byte X coordinate.
     */
    int INDEX = 3;
    int LENGTH = 2;
}
