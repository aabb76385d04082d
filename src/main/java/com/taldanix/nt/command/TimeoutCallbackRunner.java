/*
 * Calls the timeout listener of the task's state with that state's start timestamp when run.
 */
package com.taldanix.nt.command;

class TimeoutCallbackRunner implements Runnable
{
  final TimeoutTask task;

  TimeoutCallbackRunner(TimeoutTask task)
  {
    this.task = task;
  }

  public void run() {
    this.task.state.tskTimeoutListener.onTimeoutAt(this.task.state.startTimestamp);
  }
}
