/*
 * Goods count byte at offset 1, following the mode byte at offset 0.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_OUT_GOODS$FIELD$COUNT {
    int INDEX = 1;
    int LENGTH = 1;
}
