/*
 * The error code takes offset 0, width 2, so it occupies positions 0 and 1.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$RSP_GO_TO_ORIGIN$FIELD$ERR_CODE {
    int INDEX = 0;
    int LENGTH = 2;
}
