/*
 * Empty grouping type for the pop-value request field layouts, with no members declared.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_RW_POP_VAL$FIELD {

}
