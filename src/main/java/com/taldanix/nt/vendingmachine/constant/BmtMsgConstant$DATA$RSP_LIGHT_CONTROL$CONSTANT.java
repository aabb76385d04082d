package com.taldanix.nt.vendingmachine.constant;

/**
 * RSP_LIGHT_CONTROL_CONSTANT
 */
public interface BmtMsgConstant$DATA$RSP_LIGHT_CONTROL$CONSTANT {

}
