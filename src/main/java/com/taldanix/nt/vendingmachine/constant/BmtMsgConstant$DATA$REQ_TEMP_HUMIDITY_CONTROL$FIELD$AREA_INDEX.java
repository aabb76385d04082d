package com.taldanix.nt.vendingmachine.constant;

/**
 * 控湿控温或者打开关闭灯光功能 (请求): 选区下标
 * 包含字段: B2
 */
public interface BmtMsgConstant$DATA$REQ_TEMP_HUMIDITY_CONTROL$FIELD$AREA_INDEX {
    /**
     * Zero-based offset 1 holds B2. The field is one byte wide, so it ends before the temperature
     * byte at offset 2.
     */
    int INDEX = 1;
    int LENGTH = 1;
}
