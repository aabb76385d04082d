/*
 * Light index byte comes first, at offset 0, one byte wide.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_LIGHT_CONTROL$FIELD$INDEX {
    int INDEX = 0;
    int LENGTH = 1;
}
