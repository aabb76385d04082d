package com.taldanix.nt.vendingmachine.constant;

/**
 * 控湿控温或者打开关闭灯光功能 (请求)
 */
public interface BmtMsgConstant$DATA$REQ_TEMP_HUMIDITY_CONTROL$FIELD {

}
