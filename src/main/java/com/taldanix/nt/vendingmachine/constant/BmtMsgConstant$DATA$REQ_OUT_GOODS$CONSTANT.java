/*
 * Empty grouping type for the out-goods request constants, declaring no members of its own.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_OUT_GOODS$CONSTANT {

}
