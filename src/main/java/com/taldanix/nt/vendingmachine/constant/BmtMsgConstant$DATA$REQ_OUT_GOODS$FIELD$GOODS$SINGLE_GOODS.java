/*
 * Size of one goods entry: four one-byte fields at offsets 0 through 3.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_OUT_GOODS$FIELD$GOODS$SINGLE_GOODS {
    int SINGLE_GOODS_LENGTH = 1 + 1 + 1 + 1;
}
