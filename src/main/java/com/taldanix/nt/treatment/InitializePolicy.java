package com.taldanix.nt.treatment;

import com.taldanix.nt.command.Command;
import com.taldanix.nt.command.CommandDef;

/**
 * 初始化策略。
 *
 */
public class InitializePolicy extends Policy {

    @Override
    public void doAction() {
        // The init command carries the machine name bytes in the platform default charset.
        Command cmd = Command.create(CommandDef.ID_DEVICE_INIT,
                getMachine().getName().getBytes(),
                Command.TYPE_ASYNC);
        getMachine().executeCommand(cmd);
    }
}
