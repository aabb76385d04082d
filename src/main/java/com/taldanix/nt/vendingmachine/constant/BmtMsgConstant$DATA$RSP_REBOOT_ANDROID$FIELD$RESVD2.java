/*
 * The second reserved position is offset 4, width 1, and lies between RESVD1 and RESVD3.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$RSP_REBOOT_ANDROID$FIELD$RESVD2 {
    int INDEX = 4;
    int LENGTH = 1;
}
