package com.taldanix.nt.vendingmachine.constant;

/**
 * 控湿控温或者打开关闭灯光功能 (请求): 控温取值
 * 包含字段: B3
 */
public interface BmtMsgConstant$DATA$REQ_TEMP_HUMIDITY_CONTROL$FIELD$TEMP_VALUE {
    /**
     * Zero-based offset 2 holds B3, the last of the three bytes in
     * REQ_TEMP_HUMIDITY_CONTROL_LENGTH.
     */
    int INDEX = 2;
    int LENGTH = 1;
}
