/*
 * Links heartbeat reception and checking for one Machine: start registers a HeartBeatReceiver for
 * heartbeat commands and schedules a HeartBeatWatchdog at a fixed rate, and both share this
 * object's volatile fields. stop cancels only the scheduled check; the receiver stays registered
 * on the machine.
 */
package com.taldanix.nt.management;

import com.taldanix.nt.command.CommandDef;
import com.taldanix.nt.machine.Machine;
import com.taldanix.nt.sys.ActuatorProxy;

import java.util.concurrent.ScheduledFuture;

/**
 * 心跳监测：HeartBeatReceiver 记录收到的心跳，HeartBeatWatchdog 定时检查并通知机器在线或离线。
 */
public class HeartBeat {

    final Machine machine;
    /** 上次检查后是否收到过心跳 */
    volatile boolean hasHeartBeat = false;
    /** 最近一次心跳的数据内容 */
    volatile byte[] data;
    /** 开始没有心跳的时间，0 表示在线 */
    volatile long offlineTimestamp = 0;
    /** 没有心跳多久算离线（毫秒） */
    volatile long timeOut;

    private ScheduledFuture watchdog;

    public HeartBeat(Machine machine) {
        this.machine = machine;
    }

    public void start(long delay, long interval, long timeout) {
        // Set before scheduling so the watchdog's first run already sees this timeout.
        this.timeOut = timeout;
        machine.setCommandListener(CommandDef.ID_HEART_BEAT, new HeartBeatReceiver(this));
        watchdog = ActuatorProxy.actuator().scheduleAtFixedRate(new HeartBeatWatchdog(this), delay, interval);
    }

    public void stop() {
        if (watchdog != null) {
            // false lets a check that is already running finish instead of interrupting it.
            watchdog.cancel(false);
            watchdog = null;
        }
    }
}
