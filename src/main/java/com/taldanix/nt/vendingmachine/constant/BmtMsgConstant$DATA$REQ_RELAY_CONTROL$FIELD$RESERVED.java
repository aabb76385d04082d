/*
 * Reserved byte at offset 4, the last of the five relay-control bytes.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_RELAY_CONTROL$FIELD$RESERVED {
    int INDEX = 4;
    int LENGTH = 1;
}
