/*
 * Distance Y takes offset 5, width 2, which is positions 5 and 6, the payload's end.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$RSP_GO_TO_ORIGIN$FIELD$ERR_DISTANCE_Y {
    int INDEX = 5;
    int LENGTH = 2;
}
