/*
 * Declares an interface with no members, so it contributes no constants.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$RSP_OPEN_THE_DOOR$CONSTANT {

}
