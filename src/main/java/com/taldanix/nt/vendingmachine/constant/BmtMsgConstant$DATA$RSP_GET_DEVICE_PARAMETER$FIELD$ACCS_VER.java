package com.taldanix.nt.vendingmachine.constant;

/**
 * 获取设备参数 (响应): 一级模块 ACCS 类型所对应的板卡驱动版本信息
 * 包含字段: B27 ~ B30
 */
public interface BmtMsgConstant$DATA$RSP_GET_DEVICE_PARAMETER$FIELD$ACCS_VER {
    /**
     * Offsets 26 to 29 hold B27 to B30. The following right-limit field starts at offset 30.
     */
    int INDEX = 26;
    int LENGTH = 4;
}
