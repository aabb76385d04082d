/*
 * Empty grouping type for the relay-control request constants, declaring no members of its own.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_RELAY_CONTROL$CONSTANT {
}
