package com.taldanix.nt.vendingmachine.constant;

/**
 * 获取货道信息 (响应): 错误代码
 * 包含字段: B1-B2
 */
public interface BmtMsgConstant$DATA$RSP_GET_LOCATION_COORDINATE_DATA$FIELD$ERR_CODE {
    /**
     * Offsets 0 and 1 hold B1 and B2.
     */
    int INDEX = 0;
    int LENGTH = 2;
}
