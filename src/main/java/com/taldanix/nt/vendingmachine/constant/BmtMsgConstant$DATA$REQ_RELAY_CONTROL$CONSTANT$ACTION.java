/*
 * Relay action byte values: 0 switches power off and 1 switches it on.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_RELAY_CONTROL$CONSTANT$ACTION {
    /**
     * 关电
     */
    int OFF = 0;
    /**
     * 开电
     */
    int ON = 0x01;
}
