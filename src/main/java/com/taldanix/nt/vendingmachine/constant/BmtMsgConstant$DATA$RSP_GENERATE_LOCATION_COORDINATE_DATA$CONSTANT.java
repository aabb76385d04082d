package com.taldanix.nt.vendingmachine.constant;

/**
 * 生成货道信息 (响应)
 */
public interface BmtMsgConstant$DATA$RSP_GENERATE_LOCATION_COORDINATE_DATA$CONSTANT {

}
