/*
 * Default value for the temperature-control request byte; 0x14 equals 20.
 */
package com.taldanix.nt.vendingmachine.constant;

/**
 * 控湿控温或者打开关闭灯光功能 (请求): 控温取值
 */
public interface BmtMsgConstant$DATA$REQ_TEMP_HUMIDITY_CONTROL$CONSTANT$TEMP_VALUE {
    int DEFAULT_TEMP_VALUE = 0x14;
}
