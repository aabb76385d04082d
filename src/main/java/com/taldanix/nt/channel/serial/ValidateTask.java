/*
 * Timer task that re-tests the serial link on each run, stores the result in the channel's
 * isValidate and reports it to the monitor; a pass also cancels and clears validateTimer so the
 * runs stop.
 */
package com.taldanix.nt.channel.serial;

import java.util.TimerTask;

/**
 * 串口校验任务：测试串口，通过后通知可用并停止校验定时器；连续多次不通过时重新打开串口。
 */
final class ValidateTask extends TimerTask {

    private final SerialChannel channel;
    private int count = 0;

    ValidateTask(SerialChannel channel) {
        this.channel = channel;
    }

    @Override
    public void run() {
        // 同一串口，轮询超过次数后，直接重新打开串口。
        if (count++ >= SerialChannel.SERIAL_VALIDATE_MAX) {
            channel.reOpen();
            count = 0;
        }

        channel.isValidate = channel.tester.test();

        if (channel.isValidate) {
            channel.log("串口打开成功, 验证可用!!");
            channel.notifyOnAvailable();

            if (channel.validateTimer != null) {
                channel.validateTimer.cancel();
                channel.validateTimer = null;
            }
        } else {
            channel.log("串口出现异常，验证不通过!!");
            channel.notifyOnUnavailable();
        }
    }
}
