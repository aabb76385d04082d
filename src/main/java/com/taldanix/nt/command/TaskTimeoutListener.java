/*
 * Handles the task timer firing. After a warning, a non-motion command is resent while attempts
 * remain, and a motion command is queried with askIPS and rescheduled through CommandState.wrap.
 * When attempts run out, or the device reports it never received the command, the listener records
 * the final description, removes the data listener, returns the serial number, reports the error
 * and releases the blocked caller.
 */
package com.taldanix.nt.command;

import com.taldanix.nt.machine.Machine;

/** 命令真正执行耗时超时，监听后做重复查询命令执行状态处理 */
class TaskTimeoutListener implements TimeoutListener {
    final Command command;
    private int wrapAttempts;
    
    TaskTimeoutListener(Command command) {
        this.command = command;
        wrapAttempts = 0;
    }
    
    /** 重置重试计数 */
    @Override public void onTimeout() {
        wrapAttempts = 0;
    }
    
    @Override public void onTimeoutAt(long start) {
        StringBuilder desc = new StringBuilder();
        
        command.commandState.setDescription("到了预定的时间，任务还没有执行完，再等等！");
        command.notifyEventOnWarn();
        
        if (!CommandDef.isMotionControl(command.id, command.func)) {
            // The count is compared before it is incremented: with wrapCount 2, the first two
            // timeouts resend and the third gives up.
            if (wrapAttempts++ < command.wrapCount) {
                command.reSendCode(); // 重新发送该命令
                return;
            }
            desc.append("命令没有回应超过 " + command.wrapCount + "次。");
        }
        else { // 运动命令
            int state = command.askIPS();
            if (state == Command.WRAP_NOT_RECEIVED)
                desc.append("无法获取命令的执行状态，下位机返回的状态为00【未接收该命令】。");
            else {
                // Only an unknown reply uses up an attempt; any other reply keeps waiting without
                // counting.
                if (state == Command.WRAP_UNKNOWN)
                    wrapAttempts++;
                
                if (wrapAttempts < command.wrapCount) {
                    // 记录到黑盒
                    command.machine.preRecodeToBlackBox(command.index, Machine.COMMAND_DATA, "超时，执行状态查询回复 >: " + state);
                    command.log("超时，执行状态查询回复 >：" + state);
                    
                    command.commandState.wrap(command.wrapInterval);
                    
                    return;
                }
                desc.append("无法获取命令的执行状态，与下位机联系中断，可能是：1.通信断开；2.下位机发生严重错误;");
            }
        }
        
        command.commandState.setDescription(desc.toString()); //覆盖失败描述，给出最终执行结果
        
        // 删除在本命令过程添加的数据监视者（进行容错处理）
        command.channel.removeDataReceiveListener(command.index, command.id);
        CommandUnique.returnUniqueSN(command.id, command.index); // 命令执行过程编号 放回去
        
        command.notifyEventOnError();
        command.lock = false;
        command.outBlocking();                //释放阻塞
    }
}
