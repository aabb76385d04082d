package com.taldanix.nt.vendingmachine.constant;

/**
 * 获取设备参数 (响应): 设备取货 X 轴坐标
 * 包含字段: B35 ~ B36
 */
public interface BmtMsgConstant$DATA$RSP_GET_DEVICE_PARAMETER$FIELD$POP_POINT_X {
    /**
     * Offsets 34 and 35 hold B35 and B36.
     */
    int INDEX = 34;
    int LENGTH = 2;
}
