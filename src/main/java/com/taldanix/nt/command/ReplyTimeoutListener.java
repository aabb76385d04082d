package com.taldanix.nt.command;

/** 监听机器命令的回复超时 */
class ReplyTimeoutListener implements TimeoutListener {
    final Command command;
    private int retries;
    
    ReplyTimeoutListener(Command command) {
        this.command = command;
        retries = 0;
    }
    
    /** 重置重试计数 */
    @Override public void onTimeout() {
        retries = 0;
    }
    
    @Override public void onTimeoutAt(long start) {
        command.commandState.setDescription("到了预定的时间，命令没有得到响应！");
        command.notifyEventOnWarn();
        
        // Starting at WRAP_UNKNOWN enters the loop; askIPS is repeated while it keeps returning
        // WRAP_UNKNOWN, up to retryCount times in this command run.
        int wrapState = Command.WRAP_UNKNOWN;
        while (wrapState == Command.WRAP_UNKNOWN && retries < command.retryCount) {
            wrapState = command.askIPS(); // 询问命令执行状态
            ++retries;
        }
        
        switch (wrapState) {
        // WRAP_NOT_RECEIVED means the device never took the command, so the frame is sent again;
        // WRAP_PROGRESSING and WRAP_COMPLETED leave the command waiting.
        case Command.WRAP_NOT_RECEIVED: command.reSendCode(); return; //下位机未接收该命令，重新发送
        case Command.WRAP_PROGRESSING:
        case Command.WRAP_COMPLETED: return;
        case Command.WRAP_UNKNOWN: {
            command.commandState.setDescription("通信通道或是下位的操作系统发生不可知的严重错误，命令无法执行！");
            break;
        }
        }
        
        // 删除在本命令过程添加的数据监视者（进行容错处理）
        command.channel.removeDataReceiveListener(command.index, command.id);
        // Listener and serial number are released before the error is reported, so listeners never
        // see a serial number that is still held.
        CommandUnique.returnUniqueSN(command.id, command.index); // 命令执行过程编号 放回去
        
        command.notifyEventOnError();
        // The lock is cleared before the waiter is released, as in TaskTimeoutListener.
        command.lock = false;
        command.outBlocking();                //释放阻塞
    }
}
