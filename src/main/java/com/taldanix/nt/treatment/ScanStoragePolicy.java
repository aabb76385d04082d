package com.taldanix.nt.treatment;

import com.taldanix.nt.command.Command;
import com.taldanix.nt.command.CommandDef;

/**
 * 扫描库存策略。
 *
 */
public class ScanStoragePolicy extends Policy {
    @Override
    public void doAction() {
        // The location scan command, sent asynchronously to the bound machine.
        Command cmd = Command.create(CommandDef.ID_LOCATION_SCAN, Command.TYPE_ASYNC);
        getMachine().executeCommand(cmd);
    }
}
