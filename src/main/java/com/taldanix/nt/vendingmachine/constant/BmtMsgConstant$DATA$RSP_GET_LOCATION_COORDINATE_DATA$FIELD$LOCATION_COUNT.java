package com.taldanix.nt.vendingmachine.constant;

/**
 * 获取货道信息 (响应): 货道数量
 * 包含字段: B4~B5
 */
public interface BmtMsgConstant$DATA$RSP_GET_LOCATION_COORDINATE_DATA$FIELD$LOCATION_COUNT {
    /**
     * Offsets 3 and 4 hold B4 and B5. Slot records begin at offset 5.
     */
    int INDEX = 3;
    int LENGTH = 2;
}
