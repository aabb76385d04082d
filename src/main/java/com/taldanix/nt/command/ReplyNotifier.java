/*
 * Runnable that forwards a received device reply to the command group's notifyOnReply.
 */
package com.taldanix.nt.command;

/** 通知机器收到下位机回复后进行处理 */
class ReplyNotifier implements Runnable {
    final Command command;
    
    ReplyNotifier(Command command) {
        this.command = command;
    }
    
    @Override public void run() {
        command.cmdGrp.notifyOnReply();
    }
}
