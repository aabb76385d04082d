package com.taldanix.nt.treatment;

import com.taldanix.nt.command.Command;

/**
 * 重启策略。
 *
 */
public class RebootPolicy extends Policy {
    @Override
    public void doAction() {
        // Command code 83 with second argument 1, sent to the bound machine.
        Command command = Command.create((byte) 83, 1);
        getMachine().executeCommand(command);
    }
}
