/*
 * Compensation byte at offset 1, one byte wide, following the opcode.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_RW_PICK_OFFSET$FIELD$COMPENSATION {
    int INDEX = 1;
    int LENGTH = 1;
}
