/*
 * Quantity byte at offset 3, the last byte of a four-byte goods entry.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_OUT_GOODS$FIELD$GOODS$SINGLE_GOODS$NUM {
    int INDEX = 3;
    int LENGTH = 1;
}
