/*
 * Wraps one call to the channel monitor's onAvailable in a Runnable; the monitor field is read
 * when run, not when built.
 */
package com.taldanix.nt.channel.serial;

/** 通知监听者串口可用 */
final class AvailableNotifier implements Runnable {

    private final SerialChannel channel;

    AvailableNotifier(SerialChannel channel) {
        this.channel = channel;
    }

    @Override
    public void run() {
        channel.monitor.onAvailable();
    }
}
