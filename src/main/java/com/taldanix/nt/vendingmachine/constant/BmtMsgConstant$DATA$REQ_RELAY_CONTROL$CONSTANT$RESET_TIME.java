/*
 * Default value in seconds for the one-byte reset-time field of a relay-control request.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_RELAY_CONTROL$CONSTANT$RESET_TIME {
    /**
     * 默认重置时间
     */
    int DEFAULT_RESET_TIME_SEC = 5;
}
