/*
 * The first reserved position is offset 4, width 1, which begins the reserved tail from 4 to 7.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$RSP_OPEN_THE_DOOR$FIELD$RESVD1 {
    int INDEX = 4;
    int LENGTH = 1;
}
