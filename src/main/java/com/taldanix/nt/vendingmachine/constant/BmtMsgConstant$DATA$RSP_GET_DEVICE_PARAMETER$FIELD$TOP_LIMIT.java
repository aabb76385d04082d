package com.taldanix.nt.vendingmachine.constant;

/**
 * 获取设备参数 (响应): 设备行程上边界
 * 包含字段: B33 ~ B34
 */
public interface BmtMsgConstant$DATA$RSP_GET_DEVICE_PARAMETER$FIELD$TOP_LIMIT {
    /**
     * Offsets 32 and 33 hold B33 and B34.
     */
    int INDEX = 32;
    int LENGTH = 2;
}
