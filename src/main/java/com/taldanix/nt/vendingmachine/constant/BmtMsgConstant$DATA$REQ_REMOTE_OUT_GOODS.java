/*
 * Remote out-goods data is one byte long, consisting of the reserved field alone.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_REMOTE_OUT_GOODS {
    int DATA_LEN = 1;
}
