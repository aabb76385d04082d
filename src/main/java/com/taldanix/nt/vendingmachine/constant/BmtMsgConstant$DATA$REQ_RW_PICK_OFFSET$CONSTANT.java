/*
 * Empty grouping type for the pick-offset request constants, declaring no members of its own.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_RW_PICK_OFFSET$CONSTANT {

}
