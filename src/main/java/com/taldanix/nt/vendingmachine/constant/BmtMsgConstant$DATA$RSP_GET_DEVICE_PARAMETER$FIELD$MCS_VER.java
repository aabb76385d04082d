package com.taldanix.nt.vendingmachine.constant;

/**
 * 获取设备参数 (响应): MCS 类型所对应的控制板驱动版本信息
 * 包含字段: B15 ~ B18
 */
public interface BmtMsgConstant$DATA$RSP_GET_DEVICE_PARAMETER$FIELD$MCS_VER {
    /**
     * Offsets 14 to 17 hold B15 to B18.
     */
    int INDEX = 14;
    int LENGTH = 4;
}
