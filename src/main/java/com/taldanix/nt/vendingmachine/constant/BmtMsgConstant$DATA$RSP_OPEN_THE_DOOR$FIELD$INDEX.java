/*
 * The index field takes offset 3, width 1, right after the machine status.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$RSP_OPEN_THE_DOOR$FIELD$INDEX {
    int INDEX = 3;
    int LENGTH = 1;
}
