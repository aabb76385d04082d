/*
 * Pick-offset data length of two: the opcode byte plus the compensation byte.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_RW_PICK_OFFSET {
    int REQ_RW_PICK_OFFSET_LENGTH = 1 + 1;
}
