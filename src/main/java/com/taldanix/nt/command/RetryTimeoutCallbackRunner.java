/*
 * Passes the start timestamp of the task's command state to that state's timeout listener when
 * run.
 */
package com.taldanix.nt.command;

class RetryTimeoutCallbackRunner implements Runnable
{
  final RetryTimeoutTask task;

  RetryTimeoutCallbackRunner(RetryTimeoutTask task)
  {
    this.task = task;
  }

  public void run() {
    this.task.state.tskTimeoutListener.onTimeoutAt(this.task.state.startTimestamp);
  }
}
