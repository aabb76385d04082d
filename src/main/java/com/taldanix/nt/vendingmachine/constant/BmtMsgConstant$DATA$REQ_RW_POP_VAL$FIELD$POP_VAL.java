/*
 * Pop value spans two bytes, at offsets 1 and 2, after the opcode.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_RW_POP_VAL$FIELD$POP_VAL {
    int INDEX = 1;
    int LENGTH = 2;
}
