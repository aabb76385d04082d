/*
 * Reset time byte at offset 3, directly after the action byte.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_RELAY_CONTROL$FIELD$RESET_TIME {
    int INDEX = 3;
    int LENGTH = 1;
}
