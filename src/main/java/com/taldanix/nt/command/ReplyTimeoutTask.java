/*
 * Fires when the reply timer expires. It marks the state as reply-timed-out, records the time and
 * error details, then hands the listener call to the actuator as a separate task.
 */
package com.taldanix.nt.command;

import com.taldanix.nt.sys.ActuatorProxy;

/** 命令回复超时 */
class ReplyTimeoutTask implements Runnable {
    final CommandState state;
    
    ReplyTimeoutTask(CommandState state) {
        this.state = state;
    }
    
    @Override public void run() {
        state.set(CommandState.STATE_REPLY_TIMEOUT);
        
        // Cancelling the pending task timer leaves the reply timeout as the only timeout handled
        // for this run.
        if (state.taskTimer != null && !state.taskTimer.isCancelled() && !state.taskTimer.isDone()) {
            state.taskTimer.cancel(true);
            state.taskTimer = null;
        }
        
        state.replyTS = System.currentTimeMillis();
        state.errCode = 65535;
        state.desc    = "命令响应超时!";
        
        ActuatorProxy.actuator().execute(new Runnable() {
            @Override public void run() {
                state.cmdTimeoutListener.onTimeoutAt(state.startTimestamp);
            }
        });
    }
}
