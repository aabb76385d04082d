/*
 * The action code takes offset 3, width 1, and holds a value of 0 or 1 from the action constants.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$RSP_LIGHT_CONTROL$FIELD$ACTION {
    int INDEX = 3;
    int LENGTH = 1;
}
