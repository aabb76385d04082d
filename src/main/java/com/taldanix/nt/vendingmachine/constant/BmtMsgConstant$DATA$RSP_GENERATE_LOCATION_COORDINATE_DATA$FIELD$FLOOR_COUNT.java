package com.taldanix.nt.vendingmachine.constant;

/**
 * 生成货道信息 (响应): 楼层数量
 * 包含字段: B4-B5
 */
public interface BmtMsgConstant$DATA$RSP_GENERATE_LOCATION_COORDINATE_DATA$FIELD$FLOOR_COUNT {
    /**
     * Offsets 3 and 4 hold B4 and B5. The floor records start right after them at offset 5, which
     * is also the minimum response length.
     */
    int INDEX = 3;
    int LENGTH = 2;
}
