package com.taldanix.nt.vendingmachine.constant;

/**
 * 获取设备参数 (响应): 各选区起始下标, 与型号有关
 * 包含字段: 自 B40 起
 */
public interface BmtMsgConstant$DATA$RSP_GET_DEVICE_PARAMETER$FIELD$AREA_POS_N {
    /**
     * Offset 39 holds B40. Each area start uses 2 bytes, so area k begins at 39 + 2*k; with N = 3
     * the data runs to offset 44.
     */
    int INDEX = 39;
}
