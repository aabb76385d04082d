package com.taldanix.nt.vendingmachine.constant;

/**
 * 获取设备参数 (响应): IPS 类型所对应的控制板驱动版本信息
 * 包含字段: B11 ~ B14
 */
public interface BmtMsgConstant$DATA$RSP_GET_DEVICE_PARAMETER$FIELD$IPS_VER {
    /**
     * Offsets 10 to 13 hold B11 to B14, right after the 10-byte device code.
     */
    int INDEX = 10;
    int LENGTH = 4;
}
