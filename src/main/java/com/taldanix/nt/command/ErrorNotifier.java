/*
 * Runnable that forwards a command's execution error to its group's notifyOnError.
 */
package com.taldanix.nt.command;

/** 通知机器命令执行错误 */
class ErrorNotifier implements Runnable {
    final Command command;
    
    ErrorNotifier(Command command) {
        this.command = command;
    }
    
    @Override public void run() {
        command.cmdGrp.notifyOnError();
    }
}
