package com.taldanix.nt.treatment;

import com.taldanix.nt.command.Command;
import com.taldanix.nt.command.CommandDef;

/**
 * 重启策略。
 *
 */
public class RebootPolicy extends Policy {
    @Override
    public void doAction() {
        // The IPS reboot command, sent asynchronously to the bound machine.
        Command command = Command.create(CommandDef.ID_REBOOT_IPS, Command.TYPE_ASYNC);
        getMachine().executeCommand(command);
    }
}
