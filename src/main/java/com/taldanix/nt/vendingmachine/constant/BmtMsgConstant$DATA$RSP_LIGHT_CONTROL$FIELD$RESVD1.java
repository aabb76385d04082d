/*
 * The first reserved position is offset 5, width 1, which follows the light selector.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$RSP_LIGHT_CONTROL$FIELD$RESVD1 {
    int INDEX = 5;
    int LENGTH = 1;
}
