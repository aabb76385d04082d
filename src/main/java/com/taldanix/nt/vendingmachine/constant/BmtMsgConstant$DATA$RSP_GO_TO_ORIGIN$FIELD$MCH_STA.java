/*
 * The machine status takes offset 2, width 1, which sits between the error code and distance X.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$RSP_GO_TO_ORIGIN$FIELD$MCH_STA {
    int INDEX = 2;
    int LENGTH = 1;
}
