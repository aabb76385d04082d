/*
 * The second reserved position is offset 5, width 1, and lies between RESVD1 and RESVD3.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$RSP_OPEN_THE_DOOR$FIELD$RESVD2 {
    int INDEX = 5;
    int LENGTH = 1;
}
