package com.taldanix.nt.vendingmachine.constant;

/**
 * 获取设备参数 (响应): 各选区起始下标, 与型号有关
 * 包含字段: 自 B40 起
 */
public interface BmtMsgConstant$DATA$RSP_GET_DEVICE_PARAMETER$CONSTANT$AREA_POS_N {
    // 每个选区起始下标占用的字节数
    int UNIT_BYTE = 0x2;
}
