/*
 * Pop-value data length of three, written as 1 + 1 + 1: one opcode byte plus the two-byte value.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_RW_POP_VAL {
    int REQ_RW_POP_VAL_LENGTH = 1 + 1 + 1;
}
