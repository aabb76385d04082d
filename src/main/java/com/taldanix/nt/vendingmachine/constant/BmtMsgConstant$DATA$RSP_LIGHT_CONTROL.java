package com.taldanix.nt.vendingmachine.constant;

/**
 * RSP_LIGHT_CONTROL
 */
public interface BmtMsgConstant$DATA$RSP_LIGHT_CONTROL {
    /**
     * response payload length
     */
    int RSP_LIGHT_CONTROL_LENGTH = 8;
}
