/*
 * Callback for command timeouts, with or without a long; the timeout runners pass the command's
 * start timestamp.
 */
package com.taldanix.nt.command;

interface TimeoutListener {
  void onTimeout();

  void onTimeoutAt(long paramLong);
}
