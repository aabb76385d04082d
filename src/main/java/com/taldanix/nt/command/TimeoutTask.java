package com.taldanix.nt.command;

import com.taldanix.nt.sys.ActuatorProxy;

class TimeoutTask implements Runnable
{
  final CommandState state;

  TimeoutTask(CommandState state)
  {
    this.state = state;
  }

  /**
   * Marks the state as timed out before handing the listener call to the actuator, so the listener
   * sees the error fields already set.
   */
  public void run() {
    if (this.state.isReplyTimedOut()) // a reply timer due at the same time acts alone
      return;
    this.state.set(CommandState.STATE_TASK_TIMEOUT);
    this.state.errCode = 65535;
    this.state.desc = "任务执行超时!";

    ActuatorProxy.actuator().execute(new TimeoutCallbackRunner(this));
  }
}
