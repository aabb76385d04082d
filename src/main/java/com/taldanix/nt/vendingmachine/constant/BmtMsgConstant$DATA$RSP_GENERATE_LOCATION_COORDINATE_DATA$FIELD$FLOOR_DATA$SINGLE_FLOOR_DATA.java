package com.taldanix.nt.vendingmachine.constant;

/**
 * 生成货道信息 (响应)
 */
public interface BmtMsgConstant$DATA$RSP_GENERATE_LOCATION_COORDINATE_DATA$FIELD$FLOOR_DATA$SINGLE_FLOOR_DATA {
    // 单层楼数据长度
    int SINGLE_FLOOR_DATAS_LENGTH = 0x3;
}
