/*
 * The index data starts at offset 4 with no fixed width, which is past the minimum length of 4.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$RSP_OUT_GOODS$FIELD$INDEX {
    int INDEX = 4;
}
