package com.taldanix.nt.vendingmachine.constant;

/**
 * 获取设备参数 (响应): PCS 类型所对应的控制板驱动版本信息
 * 包含字段: B19 ~ B22
 */
public interface BmtMsgConstant$DATA$RSP_GET_DEVICE_PARAMETER$FIELD$PCS_VER {
    /**
     * Offsets 18 to 21 hold B19 to B22.
     */
    int INDEX = 18;
    int LENGTH = 4;
}
