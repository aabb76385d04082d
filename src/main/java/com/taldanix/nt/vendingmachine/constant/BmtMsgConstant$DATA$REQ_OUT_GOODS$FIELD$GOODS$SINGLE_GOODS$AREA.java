/*
 * Area byte at offset 1 inside one four-byte goods entry.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_OUT_GOODS$FIELD$GOODS$SINGLE_GOODS$AREA {
    int INDEX = 1;
    int LENGTH = 1;
}
