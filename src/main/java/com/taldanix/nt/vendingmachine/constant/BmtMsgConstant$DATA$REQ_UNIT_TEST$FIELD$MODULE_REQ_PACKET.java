package com.taldanix.nt.vendingmachine.constant;

/**
 * 模块自检功能 (请求): 待检测模块
 * 包含字段: B1
 */
public interface BmtMsgConstant$DATA$REQ_UNIT_TEST$FIELD$MODULE_REQ_PACKET {
    /**
     * Zero-based offset 0 holds B1. The minimum request length is 0, so check the length before
     * reading this byte.
     */
    int INDEX = 0;
}
