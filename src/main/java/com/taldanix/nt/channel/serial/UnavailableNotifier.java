/*
 * Wraps one call to the channel monitor's onUnavailable in a Runnable, reading the monitor field
 * only when run.
 */
package com.taldanix.nt.channel.serial;

/** 通知监听者串口不可用 */
final class UnavailableNotifier implements Runnable {

    private final SerialChannel channel;

    UnavailableNotifier(SerialChannel channel) {
        this.channel = channel;
    }

    @Override
    public void run() {
        channel.monitor.onUnavailable();
    }
}
