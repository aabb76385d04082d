package com.taldanix.nt.vendingmachine.constant;

/**
 * 生成货道信息 (响应): 所属楼层
 * 包含字段: B2
 */
public interface BmtMsgConstant$DATA$RSP_GENERATE_LOCATION_COORDINATE_DATA$FIELD$FLOOR_DATA$SINGLE_FLOOR_DATA$FLOOR {
    /**
     * Offset 1 inside each 3-byte floor record.
     */
    int INDEX = 1;
    int LENGTH = 1;
}
