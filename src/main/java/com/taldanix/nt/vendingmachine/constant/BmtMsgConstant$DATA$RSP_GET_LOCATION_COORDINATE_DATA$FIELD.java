package com.taldanix.nt.vendingmachine.constant;

/**
 * 获取货道信息 (响应)
 */
public interface BmtMsgConstant$DATA$RSP_GET_LOCATION_COORDINATE_DATA$FIELD {

}
