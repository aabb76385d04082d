/*
 * Empty grouping type for the light-control request constants, declaring no members of its own.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_LIGHT_CONTROL$CONSTANT {

}
