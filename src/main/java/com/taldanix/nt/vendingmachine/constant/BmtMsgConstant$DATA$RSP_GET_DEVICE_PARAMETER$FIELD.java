package com.taldanix.nt.vendingmachine.constant;

/**
 * 获取设备参数 (响应)
 */
public interface BmtMsgConstant$DATA$RSP_GET_DEVICE_PARAMETER$FIELD {

}
