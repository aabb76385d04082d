/*
 * The fourth reserved position is offset 6, width 1, and lies between RESVD3 and RESVD5.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$RSP_REBOOT_ANDROID$FIELD$RESVD4 {
    int INDEX = 6;
    int LENGTH = 1;
}
