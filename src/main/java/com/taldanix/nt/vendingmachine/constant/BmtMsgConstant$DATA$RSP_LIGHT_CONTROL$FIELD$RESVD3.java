/*
 * The third reserved position is offset 7, width 1, which is the last of the 8-long payload.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$RSP_LIGHT_CONTROL$FIELD$RESVD3 {
    int INDEX = 7;
    int LENGTH = 1;
}
