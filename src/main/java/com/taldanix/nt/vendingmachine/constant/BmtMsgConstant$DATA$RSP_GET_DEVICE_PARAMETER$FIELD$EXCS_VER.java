package com.taldanix.nt.vendingmachine.constant;

/**
 * 获取设备参数 (响应): ExcS 类型所对应的控制板驱动版本信息
 * 包含字段: B23 ~ B26
 */
public interface BmtMsgConstant$DATA$RSP_GET_DEVICE_PARAMETER$FIELD$EXCS_VER {
    /**
     * Offsets 22 to 25 hold B23 to B26.
     */
    int INDEX = 22;
    int LENGTH = 4;
}
