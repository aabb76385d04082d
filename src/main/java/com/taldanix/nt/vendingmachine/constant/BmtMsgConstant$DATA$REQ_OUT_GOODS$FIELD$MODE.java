/*
 * Mode byte at offset 0, one byte wide, in the out-goods request data.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_OUT_GOODS$FIELD$MODE {
    int INDEX = 0;
    int LENGTH = 1;
}
