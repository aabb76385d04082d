package com.taldanix.nt.vendingmachine.constant;

/**
 * 控湿控温或者打开关闭灯光功能 (请求): 设备指令
 * 包含字段: B1
 */
public interface BmtMsgConstant$DATA$REQ_TEMP_HUMIDITY_CONTROL$FIELD$OPCODE {
    /**
     * Zero-based offset 0 holds B1, the first byte of the request data.
     */
    int INDEX = 0;
    int LENGTH = 1;
}
