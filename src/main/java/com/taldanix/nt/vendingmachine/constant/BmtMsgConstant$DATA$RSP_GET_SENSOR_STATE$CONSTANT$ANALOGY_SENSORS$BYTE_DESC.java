/*
 * Display labels for the analog sensor slots, named AS_1 to AS_4 like the BYTE_INDEX offsets.
 */
package com.taldanix.nt.vendingmachine.constant;

/**
 * 获取所有 sensor 状态(响应): 模拟量传感器
 * 模拟量传感器实时数据8个字节
 */
public interface BmtMsgConstant$DATA$RSP_GET_SENSOR_STATE$CONSTANT$ANALOGY_SENSORS$BYTE_DESC {

    /**
     * 压力传感器重量值
     */
    String AS_1 = "压力传感器重量值";

    String AS_2 = "";

    String AS_3 = "";

    String AS_4 = "";
}
