/*
 * Opcode values for the pop-value request: 0 reads and 1 writes.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_RW_POP_VAL$CONSTANT$OPCODE {
    int READ = 0;
    int WRITE = 1;
}
