package com.taldanix.nt.vendingmachine.constant;

/**
 * 生成货道信息 (响应)
 */
public interface BmtMsgConstant$DATA$RSP_GENERATE_LOCATION_COORDINATE_DATA$FIELD$FLOOR_DATA {
    // N层楼数据起始下标
    int INDEX = 5;
}
