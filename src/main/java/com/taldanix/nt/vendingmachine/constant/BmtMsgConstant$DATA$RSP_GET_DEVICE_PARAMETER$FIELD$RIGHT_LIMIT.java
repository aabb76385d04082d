package com.taldanix.nt.vendingmachine.constant;

/**
 * 获取设备参数 (响应): 设备行程右边界
 * 包含字段: B31 ~ B32
 */
public interface BmtMsgConstant$DATA$RSP_GET_DEVICE_PARAMETER$FIELD$RIGHT_LIMIT {
    /**
     * Offsets 30 and 31 hold B31 and B32.
     */
    int INDEX = 30;
    int LENGTH = 2;
}
