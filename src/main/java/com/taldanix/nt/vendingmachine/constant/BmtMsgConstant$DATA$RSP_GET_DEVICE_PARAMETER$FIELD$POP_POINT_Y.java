package com.taldanix.nt.vendingmachine.constant;

/**
 * 获取设备参数 (响应): 设备取货 Y 轴坐标
 * 包含字段: B37 ~ B38
 */
public interface BmtMsgConstant$DATA$RSP_GET_DEVICE_PARAMETER$FIELD$POP_POINT_Y {
    /**
     * Offsets 36 and 37 hold B37 and B38, the last two bytes before the area count.
     */
    int INDEX = 36;
    int LENGTH = 2;
}
