/*
 * Reserved byte at offset 0, one byte wide, in the remote out-goods request.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_REMOTE_OUT_GOODS$FIELD$RESERVED {
    int INDEX = 0;
    int LENGTH = 1;
}
