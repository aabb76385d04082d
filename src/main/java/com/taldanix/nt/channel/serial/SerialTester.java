/*
 * Sends a test command over a SerialChannel and blocks for up to one second waiting for any reply,
 * returning whether one arrived. test() stamps a fresh unique serial number into byte 1 of the
 * shared command array and recomputes its CRC. It then registers a reply listener with the
 * channel, starts a timeout timer and waits on this instance's monitor. The listener sets
 * succeeded and wakes the waiter, while the timer only wakes it. Afterwards the serial number is
 * handed back and the listener is removed, so overlapping calls would overwrite the same command
 * bytes.
 */
package com.taldanix.nt.channel.serial;

import com.taldanix.nt.command.CommandDef;
import com.taldanix.nt.command.CommandUnique;
import com.taldanix.nt.command.CommandUtil;
import com.taldanix.nt.management.IDataReceiveListener;
import com.taldanix.nt.sys.Logger;
import com.taldanix.nt.sys.Tools;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 串口连接状态测试
 * 
 */
final class SerialTester {

    /** 串口 */
    private final SerialChannel channel;

    SerialTester(SerialChannel channel) {
        this.channel = channel;
    }

    /** 测试串口 */
    final boolean test() {
        // 重置状态
        succeeded = false;

        // 构造要发的测试数据
        try {
            // The CRC is recomputed after this line because the serial number changes on every
            // call.
            command[1] = CommandUnique.getUniqueSN();

            Tools.addCRC(command);
        } catch (IllegalAccessException e) {
            Logger.sLogger4Machine.error(getClass().getSimpleName(),
                    "系统错误：没有可用的唯一序列号分配。并发处理的命令数超过了256个。",
                    e);
            // succeeded was reset just above, so a failed serial allocation yields false without
            // sending anything.
            return succeeded;
        }

        // 发送串口测试信息
        channel.sendData(command, new IDataReceiveListener() {
            @Override
            public void onDataReceived(byte[] data) {
                Logger.sLogger4Machine.info("SerialTester",
                        "收到数据: " + Tools.bytesToHexString(data));
                // Set before notifyAll so that the woken waiter reads true through the volatile
                // field.
                succeeded = true;
                synchronized (lock) {
                    lock.notifyAll();
                }
                if (timeoutTimer != null) {
                    timeoutTimer.cancel();
                    timeoutTimer = null;
                }
            }
        });

        // 开启超时定时器
        timeoutTimer = new Timer();
        // The timeout path never touches succeeded, so a test with no reply returns false.
        timeoutTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (lock) {
                    lock.notifyAll();
                }
                if (timeoutTimer != null) {
                    timeoutTimer.cancel();
                    timeoutTimer = null;
                }
            }
        }, RESPONSE_TIMEOUT);

        Logger.sLogger4Machine.info("SerialTester",
                "测试串口通信是否正常 >: " + Tools.bytesToHexString(command));
        // A reply that came before this wait has set succeeded, and the wait is bounded by the
        // timeout, so a notifyAll sent before the wait starts is not waited for.
        synchronized (lock) {
            try {
                if (!succeeded) {
                    lock.wait(RESPONSE_TIMEOUT);
                }
            } catch (InterruptedException e) {
                Logger.sLogger4Machine.error(
                        getClass().getSimpleName(),
                        "同步命令在挂起等待时出错。", e);
            }
        }

        // 返还序列号
        CommandUnique.returnUniqueSN(command[3], command[1]);
        channel.removeDataReceiveListener(command[1], command[3]);

        return succeeded;
    }

    /** 命令 */
    private final byte[] command =
            CommandUtil.createCommandCode(CommandDef.FUNC_STAND_ALONG, CommandDef.ID_TEST_SERIAL, null);

    /** 命令是否执行成功 */
    private volatile boolean succeeded;

    /** 同步锁 */
    private final SerialTester lock = this;

    /** 命令超时定时器 */
    private Timer timeoutTimer;

    /** 命令超时时间（毫秒） */
    private static final int RESPONSE_TIMEOUT = 1000;

}
