/*
 * Light action byte values: turning on is 0 and off is 1, the reverse of the relay OFF 0 and ON 1
 * codes.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_LIGHT_CONTROL$CONSTANT$ACTION {
    int TURN_ON_LIGHT = 0;
    int TURN_OFF_LIGHT = 1;
}
