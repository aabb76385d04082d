/*
 * Upper bound of three on the goods entries carried by an out-goods request.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_OUT_GOODS$CONSTANT$NUM {
    int MAX_NUM = 3;
}
