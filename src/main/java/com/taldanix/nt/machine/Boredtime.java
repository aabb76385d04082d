/*
 * Starts an asynchronous bored-time command on the machine and keeps a reference to it so stop can
 * interrupt it. Replies go to BoredtimeAttentionCallback, and both completion and errors go to
 * BoredtimeResetCallback.
 */
package com.taldanix.nt.machine;

import com.taldanix.nt.command.Command;
import com.taldanix.nt.command.CommandDef;
import com.taldanix.nt.sys.Logger;
import com.taldanix.nt.sys.Tools;

public class Boredtime implements Runnable {
    Machine machine;
    Command command;
    private int max_width;
    private int max_height;
    public Boredtime(Machine machine) {
        this.machine = machine;
    }

    /**
     * Sends ID_BORED_TIME with channel 0 and both times at zero, then moves the machine to
     * STATE_BORED_TIME once the command has started.
     */
    @Override
    public void run() {
        Logger.sLogger4Machine.info("Machine", "现在进入漫游模式。");

        int channel = 0;
        int timeFirst = 0;
        int timeSecond = 0;
        // The payload is five bytes: the channel, then each time as its low byte followed by its
        // high byte.
        this.command = Command.create(CommandDef.ID_BORED_TIME, new byte[]{(byte) channel, Tools.getLowByte(timeFirst), Tools.getHighByte(timeFirst), Tools.getLowByte(timeSecond), Tools.getHighByte(timeSecond)}, Command.TYPE_ASYNC);

        this.command.setOnReplyListener(new BoredtimeAttentionCallback(this));
        this.command.setOnCompleteListener(new BoredtimeResetCallback(this));
        this.command.setOnErrorListener(new BoredtimeResetCallback(this));

        // The listeners are attached before start, so they are already in place when the command
        // begins.
        this.command.start(this.machine);
        this.machine.setState(Machine.STATE_BORED_TIME);
    }

    public void stop() {
        // Does nothing if run has not yet created a command.
        if (this.command != null)
            this.command.interrupt();
    }
}
