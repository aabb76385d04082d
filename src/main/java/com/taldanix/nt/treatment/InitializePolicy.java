package com.taldanix.nt.treatment;

import com.taldanix.nt.command.Command;

/**
 * 初始化策略。
 *
 */
public class InitializePolicy extends Policy {

    @Override
    public void doAction() {
        // Command code 1 carries the machine name bytes in the platform default charset.
        Command cmd = Command.create((byte) 1,
                getMachine().getName().getBytes(),
                1);
        getMachine().executeCommand(cmd);
    }
}
