package com.taldanix.nt.treatment;

import com.taldanix.nt.command.Command;

/**
 * 扫描库存策略。
 *
 */
public class ScanStoragePolicy extends Policy {
    @Override
    public void doAction() {
        // Command code 2 with second argument 1, sent to the bound machine.
        Command cmd = Command.create((byte) 2, 1);
        getMachine().executeCommand(cmd);
    }
}
