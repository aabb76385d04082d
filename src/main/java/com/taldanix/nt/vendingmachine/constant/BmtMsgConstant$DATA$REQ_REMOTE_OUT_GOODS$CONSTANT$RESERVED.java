/*
 * Value zero to place in the reserved byte of a remote out-goods request.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_REMOTE_OUT_GOODS$CONSTANT$RESERVED {
    int DEFAULT_VALUE = 0;
}
