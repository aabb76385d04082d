/*
 * Goods entries start at offset 2, right after the mode and count bytes.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_OUT_GOODS$FIELD$GOODS {
    int INDEX = 2;
}
