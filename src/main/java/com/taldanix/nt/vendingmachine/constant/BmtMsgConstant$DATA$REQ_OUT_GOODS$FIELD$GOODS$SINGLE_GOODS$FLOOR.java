/*
 * Floor byte at offset 2 inside one goods entry, after the index and area bytes.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_OUT_GOODS$FIELD$GOODS$SINGLE_GOODS$FLOOR {
    int INDEX = 2;
    int LENGTH = 1;
}
