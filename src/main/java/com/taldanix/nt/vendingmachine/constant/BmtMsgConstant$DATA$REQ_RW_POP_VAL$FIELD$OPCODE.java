/*
 * Opcode byte at offset 0 of the pop-value request data.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_RW_POP_VAL$FIELD$OPCODE {
    int INDEX = 0;
    int LENGTH = 1;
}
