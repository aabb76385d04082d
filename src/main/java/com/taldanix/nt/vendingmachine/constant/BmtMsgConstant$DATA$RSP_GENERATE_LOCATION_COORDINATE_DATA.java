package com.taldanix.nt.vendingmachine.constant;

/**
 * 生成货道信息 (响应)
 */
public interface BmtMsgConstant$DATA$RSP_GENERATE_LOCATION_COORDINATE_DATA {
    // 生成货道信息 数据最小长度
    int MIN_RSP_LOCATION_COORDINATE_DATA_LENGTH = 0x05;
}
