/*
 * The machine status takes offset 2, width 1, between the error code and the failed count.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$RSP_OUT_GOODS$FIELD$MCH_STA {
    int INDEX = 2;
    int LENGTH = 1;
}
