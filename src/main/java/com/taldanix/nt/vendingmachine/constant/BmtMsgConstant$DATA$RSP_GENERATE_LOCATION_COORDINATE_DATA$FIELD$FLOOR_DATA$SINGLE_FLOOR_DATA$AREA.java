package com.taldanix.nt.vendingmachine.constant;

/**
 * 生成货道信息 (响应): 所属选区
 * 包含字段: B1
 */
public interface BmtMsgConstant$DATA$RSP_GENERATE_LOCATION_COORDINATE_DATA$FIELD$FLOOR_DATA$SINGLE_FLOOR_DATA$AREA {
    /**
     * Offset inside one 3-byte floor record. Floor k starts at 5 + 3*k, so floor 0 has its area at
     * 5 and floor 1 at 8.
     */
    int INDEX = 0;
    int LENGTH = 1;
}
