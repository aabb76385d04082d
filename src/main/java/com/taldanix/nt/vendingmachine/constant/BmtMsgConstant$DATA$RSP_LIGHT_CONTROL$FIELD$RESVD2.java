/*
 * The second reserved position is offset 6, width 1, and lies between RESVD1 and RESVD3.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$RSP_LIGHT_CONTROL$FIELD$RESVD2 {
    int INDEX = 6;
    int LENGTH = 1;
}
