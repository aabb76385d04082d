package com.taldanix.nt.vendingmachine.constant;

/**
 * 获取货道信息 (响应)
 */
public interface BmtMsgConstant$DATA$RSP_GET_LOCATION_COORDINATE_DATA$FIELD$LOCATION_DATA$SINGLE_LOCATION_DATA {
    // 单个货道信息的长度
    int SINGLE_LOCATION_DATA_LENGTH = 0x07;
}
