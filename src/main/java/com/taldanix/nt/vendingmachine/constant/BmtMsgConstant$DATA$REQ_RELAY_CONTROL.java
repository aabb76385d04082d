/*
 * Relay-control data length of five: area, relay index, action, reset time and reserved, one byte
 * each at offsets 0 to 4.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_RELAY_CONTROL {
    int REQ_RELAY_CONTROL_LENGTH = 1 +1 +1 +1 +1;
}
