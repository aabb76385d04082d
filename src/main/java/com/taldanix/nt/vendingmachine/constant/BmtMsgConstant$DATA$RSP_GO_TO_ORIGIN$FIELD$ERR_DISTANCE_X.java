/*
 * Distance X takes offset 3, width 2, which is positions 3 and 4, right after the status byte.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$RSP_GO_TO_ORIGIN$FIELD$ERR_DISTANCE_X {
    int INDEX = 3;
    int LENGTH = 2;
}
