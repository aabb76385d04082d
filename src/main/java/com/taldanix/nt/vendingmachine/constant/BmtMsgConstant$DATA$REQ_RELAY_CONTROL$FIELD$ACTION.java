/*
 * Relay action byte at offset 2, after the area and relay index bytes.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_RELAY_CONTROL$FIELD$ACTION {
    int INDEX =2;
    int LENGTH = 1;
}
