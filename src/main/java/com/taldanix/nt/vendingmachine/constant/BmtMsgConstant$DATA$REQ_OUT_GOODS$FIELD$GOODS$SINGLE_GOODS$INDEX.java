/*
 * Index byte at offset 0, the first byte of each goods entry.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_OUT_GOODS$FIELD$GOODS$SINGLE_GOODS$INDEX {
    int INDEX = 0;
    int LENGTH = 1;
}
