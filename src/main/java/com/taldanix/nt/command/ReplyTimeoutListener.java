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
        
        // Starting at 3 enters the loop; askIPS is repeated while it keeps returning 3, up to
        // retryCount times in this command run.
        int attempt = 3;
        while (attempt == 3 && retries < command.retryCount) {
            attempt = command.askIPS(); // 询问命令执行状态
            ++retries;
        }
        
        switch (attempt) {
        // 0 means the device never took the command, so the frame is sent again; 1 and 2 leave the
        // command waiting.
        case 0: command.reSendCode(); return; //下位机未接收该命令，重新发送
        case 1:
        case 2: return;
        case 3: {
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
