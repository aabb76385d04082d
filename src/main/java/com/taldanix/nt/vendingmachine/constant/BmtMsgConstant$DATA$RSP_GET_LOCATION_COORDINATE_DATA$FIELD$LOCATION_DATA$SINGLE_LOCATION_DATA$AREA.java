package com.taldanix.nt.vendingmachine.constant;

/**
 * 获取货道信息 (响应): 货道所在选区
 * 包含字段: 第1字段
 */
public interface BmtMsgConstant$DATA$RSP_GET_LOCATION_COORDINATE_DATA$FIELD$LOCATION_DATA$SINGLE_LOCATION_DATA$AREA {
    /**
     * Offset inside one 7-byte slot record. Slot k starts at 5 + 7*k, so slot 2 has its area byte
     * at 19.
     */
    int INDEX = 0;
    int LENGTH = 1;
}
