package com.taldanix.nt.vendingmachine.constant;

/**
 * 获取设备参数 (响应): 选区数量 N
 * 包含字段: B39
 */
public interface BmtMsgConstant$DATA$RSP_GET_DEVICE_PARAMETER$FIELD$AREA_COUNT {
    /**
     * Offset 38 holds B39. A response of the minimum length 0x27 (39) ends right after this byte.
     */
    int INDEX = 38;
    int LENGTH = 1;
}
