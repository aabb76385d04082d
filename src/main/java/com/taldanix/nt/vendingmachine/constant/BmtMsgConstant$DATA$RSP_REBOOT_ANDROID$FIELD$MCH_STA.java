/*
 * The machine status takes offset 2, width 1, right after the error code.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$RSP_REBOOT_ANDROID$FIELD$MCH_STA {
    int INDEX = 2;
    int LENGTH = 1;
}
