package com.taldanix.nt.vendingmachine.constant;

/**
 * 获取所有 sensor 状态(响应): 模拟量传感器
 * 模拟量传感器实时数据8个字节
 */
public interface BmtMsgConstant$DATA$RSP_GET_SENSOR_STATE$CONSTANT$ANALOGY_SENSORS {

    /**
     * Four sensors times 2 bytes gives the 8-byte block.
     */
    int SINGLE_ANALOGY_SENSORS_LENGTH = 0x02;

}
