package com.taldanix.nt.treatment;

import com.taldanix.nt.command.Command;
import com.taldanix.nt.command.CommandDef;

/**
 * 自修复的策略。
 *
 */
public class AutoRepairPolicy extends Policy {

    @Override
    public void doAction() {
        // Sends the recovery command asynchronously; the command runs on the machine this policy
        // was bound to by setMachine.
        Command cmd = Command.create(CommandDef.ID_RECOVERY, Command.TYPE_ASYNC);
        getMachine().executeCommand(cmd);
    }
}
