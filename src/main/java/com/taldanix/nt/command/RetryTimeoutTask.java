/*
 * Marks the shared command state as timed out, sets error code 65535 and a timeout message, then
 * queues a RetryTimeoutCallbackRunner on the actuator to notify the listener.
 */
package com.taldanix.nt.command;

import com.taldanix.nt.sys.ActuatorProxy;

class RetryTimeoutTask implements Runnable
{
  final CommandState state;

  RetryTimeoutTask(CommandState state)
  {
    this.state = state;
  }

  public void run() {
    this.state.set(CommandState.STATE_TASK_TIMEOUT);
    this.state.errCode = 65535;
    this.state.desc = "任务执行超时!";

    ActuatorProxy.actuator().execute(new RetryTimeoutCallbackRunner(this));
  }
}
