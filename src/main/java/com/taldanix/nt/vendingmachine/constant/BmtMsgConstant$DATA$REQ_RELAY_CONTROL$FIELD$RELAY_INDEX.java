/*
 * Relay index byte at offset 1, between the area byte and the action byte.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_RELAY_CONTROL$FIELD$RELAY_INDEX {
    int INDEX = 1;
    int LENGTH = 1;
}
