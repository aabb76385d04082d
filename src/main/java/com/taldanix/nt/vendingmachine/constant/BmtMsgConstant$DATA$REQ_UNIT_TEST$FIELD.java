package com.taldanix.nt.vendingmachine.constant;

/**
 * 模块自检功能 (请求)
 */
public interface BmtMsgConstant$DATA$REQ_UNIT_TEST$FIELD {

}
