package com.taldanix.nt.vendingmachine.constant;

/**
 * 获取设备参数 (响应): 设备编码
 * 包含字段: B1 ~ B10
 */
public interface BmtMsgConstant$DATA$RSP_GET_DEVICE_PARAMETER$FIELD$DEVICE_ID {
    /**
     * Offsets 0 to 9 hold the 10-byte device code B1 to B10.
     */
    int INDEX = 0;
    int LENGTH = 10;
}
