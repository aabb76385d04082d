/*
 * Light-control data length of two: the index byte at offset 0 plus the action byte at offset 1.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_LIGHT_CONTROL {
    int REQ_LIGHT_CONTROL_LENGTH = 1 + 1;
}
