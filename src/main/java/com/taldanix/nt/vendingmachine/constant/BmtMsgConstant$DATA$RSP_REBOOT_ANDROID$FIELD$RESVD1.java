/*
 * The first reserved position is offset 3, width 1, which begins the reserved tail from 3 to 7.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$RSP_REBOOT_ANDROID$FIELD$RESVD1 {
    int INDEX = 3;
    int LENGTH = 1;
}
