/*
 * Opcode values for the pick-offset request: 0 reads and 1 writes.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_RW_PICK_OFFSET$CONSTANT$OPCODE {
    int READ = 0;
    int WRITE = 1;
}
