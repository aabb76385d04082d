/*
 * Shortest out-goods data is the mode and count bytes; three four-byte entries placed from offset
 * 2 would end at byte 2 + 3 × 4 = 14.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_OUT_GOODS {
    int MIN_REQ_OUT_GOODS_LENGTH = 1 + 1;
}
