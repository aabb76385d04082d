/*
 * Opcode values for the temperature-humidity control request: 0 reads and 1 writes.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_TEMP_HUMIDITY_CONTROL$CONSTANT$OPCODE {
    int READ = 0;
    int WRITE = 1;
}
