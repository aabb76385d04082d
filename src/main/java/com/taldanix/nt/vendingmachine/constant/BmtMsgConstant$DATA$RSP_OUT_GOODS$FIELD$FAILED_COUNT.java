/*
 * The failed count takes offset 3, width 1, which is the last position within the minimum length
 * of 4.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$RSP_OUT_GOODS$FIELD$FAILED_COUNT {
    int INDEX = 3;
    int LENGTH = 1;
}
