/*
 * The light selector takes offset 4, width 1, and holds 1, 2 or 3 from the index constants.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$RSP_LIGHT_CONTROL$FIELD$INDEX {
    int INDEX = 4;
    int LENGTH = 1;
}
