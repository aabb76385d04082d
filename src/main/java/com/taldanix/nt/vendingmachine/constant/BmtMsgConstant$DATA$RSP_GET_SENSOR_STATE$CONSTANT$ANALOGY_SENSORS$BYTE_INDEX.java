/*
 * Start offsets of four two-byte analog sensor readings.
 */
package com.taldanix.nt.vendingmachine.constant;

/**
 * 获取所有 sensor 状态(响应): 模拟量传感器字节下标示定义
 * 模拟量传感器实时数据8个字节
 */
public interface BmtMsgConstant$DATA$RSP_GET_SENSOR_STATE$CONSTANT$ANALOGY_SENSORS$BYTE_INDEX {

    int AS_1 = 0x00;
    int AS_2 = 0x02;
    int AS_3 = 0x04;
    /**
     * AS_4 spans bytes 6-7, the block's end.
     */
    int AS_4 = 0x06;
}
