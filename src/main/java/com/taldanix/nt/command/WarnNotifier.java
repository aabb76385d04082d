/*
 * Runnable that forwards a command warning to its group's notifyOnWarn.
 */
package com.taldanix.nt.command;

/** 通知机器状态警示后进行处理 */
class WarnNotifier implements Runnable {
    final Command command;
    
    WarnNotifier(Command command) {
        this.command = command;
    }
    
    @Override public void run() {
        command.cmdGrp.notifyOnWarn();
    }
}
