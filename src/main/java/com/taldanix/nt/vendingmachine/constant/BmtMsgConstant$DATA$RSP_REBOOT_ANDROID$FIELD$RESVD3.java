/*
 * The third reserved position is offset 5, width 1, and lies between RESVD2 and RESVD4.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$RSP_REBOOT_ANDROID$FIELD$RESVD3 {
    int INDEX = 5;
    int LENGTH = 1;
}
