/*
 * Drives one serial port per port path. create caches instances in a static map. openCom opens the
 * port, starts a read thread, then schedules a timer that polls tester.a() until it succeeds,
 * reopening the port after SERIAL_VALIDATE_MAX failed polls. Bytes read go into a Message, whose
 * callbacks route checked frames: one class of function codes goes to the machine dispatcher, and
 * the rest go to the listener registered under the frame's sequence number. sendData registers
 * that listener before writing. hasTaskRunning lets only one motion-control command be pending
 * until removeDataReceiveListener clears it. Availability changes reach the SerialListener given
 * to setOnChangeListener.
 */
package com.taldanix.nt.serial;

import android.os.SystemClock;
import android.util.SparseArray;

import com.taldanix.nt.command.CommandDef;
import com.taldanix.nt.command.CommandUtil;
import com.taldanix.nt.machine.Machine;
import com.taldanix.nt.management.IDataReceiveListener;
import com.taldanix.nt.sys.ActuatorProxy;
import com.taldanix.nt.sys.Logger;
import com.taldanix.nt.sys.Tools;
import com.taldanix.sdk.serialbmt.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 同一时刻，只能有一个动作还没有执行完毕。
 */
public class SerialChannel implements Message.AnalyseListener {
    /**
     * When false, log and err write nothing; debug output is unaffected.
     */
    public boolean TRACE = true;

    /**
     * 串口工具类
     */
    private SerialPort mSerialPort;
    private OutputStream mOutputStream;
    private InputStream mInputStream;
    /**
     * Replaced on each openCom and interrupted by closeCom.
     */
    private ReadThread mReadThread;

    /**
     * 分包对象
     */
    private Message mMessage;
    /**
     * 串口可用性验证工具。
     */
    private e tester;

    /**
     * Non-null only while the validation poll is scheduled. validate starts no second poll, and
     * whatIsUp refuses to test while this is set.
     */
    private Timer validateTimer;

    /** 数据接收监听。[发送指令回调，主要用+子控板指令回应检查工作 ] */
    private final SparseArray<IDataReceiveListener> onDataReceiveListenerPool = new SparseArray<>();

    private String sPort;
    private int iBaudRate;

    /**
     * 串口实例缓存池。[一个串口地址对应一个实例]
     */
    private final static HashMap<String, SerialChannel> pool = new HashMap<>();

    private SerialListener monitor;
    private boolean isOpen = false;
    private boolean isValidate = false;
    /**
     * Set and cleared inside the synchronized listener methods. It is true while a motion-control
     * command awaits its reply.
     */
    private volatile boolean hasTaskRunning = false;
    private Machine machine;


    public static final int SUCCEED = 0, WAITING_FOR_TEST = 1
            , NO_PERMISSION = 2, IO_EXCEPTION = 3, INVALID_PARAMETER = 4, UNKNOWN_ERROR = 5;
    /**
     * sendData returns IN_PROGRESS, value 1, when a motion-control command is already pending.
     */
    public static final int WILL_BE_SEND = 0, IN_PROGRESS = 1;


    private SerialChannel(Machine machine) {

        this.machine = machine;
        this.sPort = machine.SERIAL_PORT;
        this.iBaudRate = machine.SERIAL_BAUD_RATE;

        // Message calls back into this channel, so onCutout and onAnalyseError run on the read
        // thread.
        mMessage = new Message(this);
        tester = new e(this);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        closeCom();
        machine = null;
    }

    /* **========================================
     * AnalyseListener
     * ========================================**/

    @Override
    public void onCutout(final byte[] data) {
        debug("onCutout -> " + Tools.bytesToHexString(data));

        /* 数据包起始0xF0位处理事件，通知所有人(C_F0_同一时刻只能收一个F0包，这里要求地址和功能码一定是一致的)。 */
        byte func = CommandUtil.getFuncCode(data);
        // Frames whose function code has bits 4-6 equal to 001 and bits 0-1 equal to 00 go to the
        // dispatcher without a listener lookup. For example, 0x14 masks to 0x10 and 0x00, so it is
        // dispatched, while 0x11 masks to 0x01 in the low bits and is not.
        if ((byte) (func & 0x70) == 0x10 && (byte) (func & 0x03) == 0x00) {
            machine.getDispatcher().onDataReceived(data);
            return;
        }

        byte cmdSN = CommandUtil.getCmdSN(data);
        final IDataReceiveListener listener;
        // The pool is shared with the threads that add and remove listeners, so it is read under
        // the lock that they hold.
        synchronized (this) {
            listener = onDataReceiveListenerPool.get(cmdSN);
        }
        // The listener stays registered after delivery; only removeDataReceiveListener removes it
        // and clears hasTaskRunning.
        if (listener != null) {
            // Delivery runs on the ActuatorProxy executor, so the read thread goes on reading.
            ActuatorProxy.actuator().execute(new Runnable() {
                @Override
                public void run() {
                    listener.onDataReceived(data);
                }
            });
        }
    }

    @Override
    public void onAnalyseError(String reason, byte[] data) {
        debug("onAnalyseError -> " + reason + " : " + Tools.bytesToHexString(data));

        // 丢弃本次扫描分析的数据，继续进行扫描。。。
        if (monitor != null) {
            // Unlike the availability notices, this callback runs directly on the read thread.
            monitor.onReceivedUnknownData(reason, data);
        }
    }



    public void setOnChangeListener(SerialListener listener) {
        this.monitor = listener;
    }

    /** 添加监听。
     * 判定没有任务执行时，才能添加任务。 [规定当前只能有一个任务执行]
     */
    public synchronized int appendDataReceiveListener(byte cmdSN, byte cmdID, IDataReceiveListener listener) {
        // Non-motion commands are always registered. A motion command is registered only when none
        // is pending, and it then marks one as pending. For example, with motion A pending, motion
        // B gets IN_PROGRESS while a non-motion C succeeds.
        if (!hasTaskRunning || !CommandDef.isMotionControl(cmdID)) {
            onDataReceiveListenerPool.put(cmdSN, listener);
            if (!hasTaskRunning)
                hasTaskRunning = CommandDef.isMotionControl(cmdID);
            return SUCCEED;
        } else
            return IN_PROGRESS;
    }

    /**
     * 移除监听。
     * 数据接收完毕，删除接收任务监听。
     *
     * @param cmdSN 命令序号
     * @param cmdID 命令字
     */
    public synchronized void removeDataReceiveListener(byte cmdSN, byte cmdID) {
        // Clearing the flag lets the next motion command register.
        if (CommandDef.isMotionControl(cmdID))
            hasTaskRunning = false;
        onDataReceiveListenerPool.remove(cmdSN);
    }


    /* **========================================
     * 调用接口
     * ========================================**/

    /**
     * 串口对象工厂。
     * 一个串口，对应一个实例对象，只能打开一次。
     *
     * @param machine 配置文件
     */
    public static SerialChannel create(Machine machine) {
        String port = machine.SERIAL_PORT;
        // Instances are keyed by port path, so a second machine on the same port gets the first
        // instance and its settings.
        if (!pool.containsKey(port)) {
            SerialChannel channel = new SerialChannel(machine);
            pool.put(port, channel);
            return channel;
        } else
            return pool.get(port);
    }

    public static SerialChannel getInstance(String port) {
        return pool.get(port);
    }

    /** 打开串口。
     * @return 返回错误码。
     *  0 - 串口已验证可用。
     *  1 - 已打开，等待验证可用性。
     *  2 - 串口没有可读写权限。
     *  3 - 打开串口文件失败：IO错误。
     *  4 - 参数错误。
     *  5 - 未知错误。
     */
    public int openCom() {
        // Once validated, the port is not reopened.
        if (isValidate()) return SUCCEED;

        // An open but unvalidated port skips opening and only goes on to validate.
        if (!isOpen()) {
            try {
                /*　串口后续所有操作，都可以通过串口ID和指令规则来区分
                 * 初始化串口基本数据，及监听线程。转换端口文件，打开文件描述符和文件流以及读线程。 */
                mSerialPort = new SerialPort(new File(sPort), iBaudRate, 0);

                // 得到串口的输出流
                mOutputStream = mSerialPort.getOutputStream();
                // 得到串口的输入流
                mInputStream = mSerialPort.getInputStream();

                mReadThread = new ReadThread();
                mReadThread.start();
                isOpen = true;

                log("打开串口!!");

            } catch (UnsatisfiedLinkError e) {
                // A failure to load the native library is reported as IO_EXCEPTION.
                err("so包加载失败。", e);
                return IO_EXCEPTION;
            } catch (IOException e) {
                err("打开串口文件失败：IO错误。", e);
                return IO_EXCEPTION;
            } catch (SecurityException e) {
                err("打开串口文件失败：没有权限。", e);
                return NO_PERMISSION;
            } catch (InvalidParameterException e) {
                err("打开串口文件失败：参数错误。", e);
                return INVALID_PARAMETER;
            } catch (Exception e) {
                err("打开串口文件失败：未知错误。", e);
                return UNKNOWN_ERROR;
            }

        }

        // Returns at once if a poll is already scheduled.
        validate();
        // 2、验证串口可用性
        return WAITING_FOR_TEST;
    }

    public void closeCom() {

        // The read thread also stops when mInputStream is null or a read throws IOException.
        if (mReadThread != null) {
            mReadThread.interrupt();
            mReadThread = null;
        }
        if (mOutputStream != null) {
            try {
                mOutputStream.close();
            } catch (IOException e) {
                err("关闭串口文件发送端失败。", e);
            }
            mOutputStream = null;
        }
        if (mInputStream != null) {
            try {
                mInputStream.close();
            } catch (IOException e) {
                err("关闭串口文件接收端失败。", e);
            }
            mInputStream = null;
        }
        if (mSerialPort != null) {
            mSerialPort.close();
            mSerialPort = null;
        }

        // 清空缓存包元素。
        mMessage.clear(Message.REMOVE_ALL);

        // Resetting both flags makes the next openCom open the port again and restart validation.
        isOpen = false;
        isValidate = false;
    }

    /**
     * Called on the validation timer thread, so the one-second sleep delays that poll.
     */
    private void reOpen() {
        closeCom();

        // 设定：1秒后再执行再次打开，
        SystemClock.sleep(1000);

        // The validate inside openCom returns at once because validateTimer is still set, so the
        // same poll goes on.
        openCom();
    }


    /** 发送命令到串口。
     * 串口文件对象初始化后才可以用。
     */
    public void sendData(byte[] data) {

        // 串口没有打开，无法发送数据。
        if (!isOpen) return;

        try {
            mOutputStream.write(data);
            mOutputStream.flush();

        } catch (IOException e) {
            err("发送数据到串口文件失败。", e);
            // After this, later one-argument sends are dropped, and the two-argument sendData
            // reports IO_EXCEPTION.
            isOpen = false;
        }
    }


    /** 串口发送数据。 监听
     * 1.先为CMDSN添加监听。
     * 2.发送串口数据报。
     */
    public int sendData(byte[] data, IDataReceiveListener listener) {
        byte cmdsn = CommandUtil.getCmdSN(data);
        byte cmdid = CommandUtil.getCmdID(data);

        // The listener is registered before writing, so a fast reply finds it.
        int i = appendDataReceiveListener(cmdsn, cmdid, listener);
        if (i == SUCCEED) {
            sendData(data);
            // isOpen is false here if the port was never open or the write failed, and then the
            // listener is withdrawn.
            if (isOpen) {
                return SUCCEED;
            }
            // 串口未打开或发送失败：撤销监听，运动控制指令同时清除任务执行标记。
            removeDataReceiveListener(cmdsn, cmdid);
            return IO_EXCEPTION;
        }

        // 任务正在执行或者等待执行。
        return IN_PROGRESS;
    }


    public int getBaudRate() {
        return iBaudRate;
    }

    public String getPort() {
        return sPort;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public boolean isValidate() {
        return isValidate;
    }

    /** 人工批准串口可用。[人为操作一般用于非标的控制板。] */
    public void lookGood() {
        // Only the first approval notifies listeners and stops the poll.
        if (!isValidate) {
            notifyOnAvailable();
            isValidate = true;

            if (validateTimer != null) {
                validateTimer.cancel();
                validateTimer = null;
            }
        }
    }

    // =========================================================

    /** @return  true - 表示串口可用 */
    public boolean whatIsUp() {
        // No test runs while the timer poll is active.
        if (validateTimer != null)
            // 如果定时监听状态，不能轮询。
            return false;

        // 每次测试后都将验证结果清空。
        isValidate = false;
        // 系统自动检测可用性。
        isValidate = tester.a();

        if (!isValidate) {
            log("外部请求校验，串口出现异常，验证不通过!!");
            notifyOnUnavailable();
        }

        return isValidate;
    }

    /** 验证可用性。
     * 1.轮询。
     * 2.轮询超过限定次数，重置串口。
     * `SerialChannel.create(machine).validate();`
     */
    public void validate() {
        if (validateTimer != null) return;

        validateTimer = new Timer();
        // The first run is immediate, and later runs repeat every SERIAL_RETRY_INTERVAL
        // milliseconds.
        validateTimer.scheduleAtFixedRate(new TimerTask() {
            private int count = 0;
            @Override
            public void run() {
                // 同一串口，轮询超过次数后，直接重新打开串口。
                if (count++ >= machine.SERIAL_VALIDATE_MAX) {
                    // count is private to this timer task. With SERIAL_VALIDATE_MAX at 3, runs one
                    // to three only test, the fourth reopens and then tests, and the count starts
                    // over.
                    reOpen();
                    count = 0;
                }

                // The test runs again right after a reopen in the same tick.
                isValidate = tester.a();

                if (isValidate) {
                    log("串口打开成功, 验证可用!!");
                    notifyOnAvailable();

                    // lookGood may already have cancelled the timer and cleared this field.
                    if (validateTimer != null) {
                        validateTimer.cancel();
                        validateTimer = null;
                    }

                } else {
                    log("串口出现异常，验证不通过!!");
                    notifyOnUnavailable();
                }
            }
        }, 0, machine.SERIAL_RETRY_INTERVAL);
    }


    /**
     * Notices run on the ActuatorProxy executor, not on the timer or caller thread.
     */
    private void notifyOnAvailable() {
        if (monitor != null) {
            ActuatorProxy.actuator().execute(new Runnable() {
                @Override
                public void run() {
                    monitor.onAvailable();
                }
            });
        }
    }

    private void notifyOnUnavailable() {
        if (monitor != null) {
            ActuatorProxy.actuator().execute(new Runnable() {
                @Override
                public void run() {
                    monitor.onUnavailable();
                }
            });
        }
    }


    /* **========================================
     * 附属工具
     * ========================================**/


    private final class ReadThread extends Thread {

        @Override
        public void run() {
            super.run();
            // Each read takes at most SERIAL_MESSAGE_FRAME_SIZE bytes.
            byte[] buff = new byte[machine.SERIAL_MESSAGE_FRAME_SIZE];
            while (!isInterrupted()) {
                try {
                    if (mInputStream == null)
                        return;
                    int size = mInputStream.read(buff);
                    if (size > 0) {
                        // 放入缓存。
                        mMessage.append(buff, size);

                        debug(Tools.bytesToHexString(buff, 0, size));

                        buff = new byte[machine.SERIAL_MESSAGE_FRAME_SIZE];
                    }
                } catch (IOException e) {
                    // An IOException ends the thread, while other exceptions are logged and
                    // reading continues.
                    err("串口接收数据出错：IO错误", e);
                    return;
                } catch (Exception e) {
                    err("串口接收数据出错：未知错误", e);
                }
            }
        }
    }


    /**
     * Written even when TRACE is false.
     */
    private void debug(String s) {
        Logger.debug(getClass().getSimpleName(), s);
    }

    private void log(String s) {
        if (!TRACE) return;
        Logger.info(getClass().getSimpleName(), s);
    }

    private void err(String s, Throwable e) {
        if (!TRACE) return;
        Logger.error(getClass().getSimpleName(), s, e);
    }

}
