/*
 * Action codes for the light response: 0 turns a light on, and 1 turns it off.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$RSP_LIGHT_CONTROL$CONSTANT$ACTION {
    int TURN_ON_LIGHT = 0;

    int TURN_OFF_LIGHT = 1;
}
