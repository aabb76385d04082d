package com.taldanix.nt.vendingmachine.constant;

/**
 * 生成货道信息 (响应): 该楼层货道数量
 * 包含字段: B3
 */
public interface BmtMsgConstant$DATA$RSP_GENERATE_LOCATION_COORDINATE_DATA$FIELD$FLOOR_DATA$SINGLE_FLOOR_DATA$COUNT {
    /**
     * Offset 2 is the last byte of the 3-byte floor record.
     */
    int INDEX = 2;
    int LENGTH = 1;
}
