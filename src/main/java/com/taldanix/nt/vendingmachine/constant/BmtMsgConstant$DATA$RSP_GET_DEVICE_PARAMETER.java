package com.taldanix.nt.vendingmachine.constant;

/**
 * 获取设备参数 (响应)
 */
// data 最小长度
public interface BmtMsgConstant$DATA$RSP_GET_DEVICE_PARAMETER {
    /**
     * 0x27 is 39 bytes, which covers B1 to B39 up to the area count. The area start bytes from
     * offset 39 are not included in this minimum.
     */
    int MIN_RSP_GET_DEVICE_PARAMETER_LENGTH = 0x27;
}
