package com.taldanix.nt.vendingmachine.constant;

/**
 * 获取货道信息 (响应)
 */
public interface BmtMsgConstant$DATA$RSP_GET_LOCATION_COORDINATE_DATA {
    // 数据最小长度
    int MIN_RSP_GET_LOCATION_COORDINATE_DATA_LENGTH = 0x5;
}
