package com.taldanix.nt.treatment;

import com.taldanix.nt.command.Command;

/**
 * 自修复的策略。
 *
 */
public class AutoRepairPolicy extends Policy {

    @Override
    public void doAction() {
        // Sends command code 5 with the second argument 1; the command runs on the machine this
        // policy was bound to by setMachine.
        Command cmd = Command.create((byte) 5, 1);
        getMachine().executeCommand(cmd);
    }
}
