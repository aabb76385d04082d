/*
 * The fifth reserved position is offset 7, width 1, which is the last reserved position.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$RSP_REBOOT_ANDROID$FIELD$RESVD5 {
    int INDEX = 7;
    int LENGTH = 1;
}
