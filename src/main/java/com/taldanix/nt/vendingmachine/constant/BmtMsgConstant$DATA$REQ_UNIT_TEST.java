package com.taldanix.nt.vendingmachine.constant;

/**
 * 模块自检功能 (请求)
 */
public interface BmtMsgConstant$DATA$REQ_UNIT_TEST {
    // 模块自检功能 数据 最小长度
    int MIN_REQ_UNIT_TEST_LENGTH = 0x00;
}
