/*
 * Runnable that forwards a command's successful completion to its group's notifyOnComplete.
 */
package com.taldanix.nt.command;

/** 通知机器命令成功执行 */
class CompleteNotifier implements Runnable {
    final Command command;

    CompleteNotifier(Command command) {
        this.command = command;
    }
    
    @Override public void run() {
        command.cmdGrp.notifyOnComplete();
    }
}
