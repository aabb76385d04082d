/*
 * Serial-port channel for one machine, with at most one instance per port path kept in the static
 * pool by create. open creates the SerialPort, its streams and a SerialReadThread, then runs a
 * periodic validation timer until lookGood marks the channel usable. Frames decoded by Message
 * come back through onCutout: unsolicited machine reports go to the machine's dispatcher, and
 * replies go to the listener registered under their command serial number. sendData with a
 * listener registers before writing, and the hasTaskRunning flag lets only one motion-control
 * command be outstanding at a time.
 */
package com.taldanix.nt.channel.serial;

import com.taldanix.nt.channel.IAnalyseListener;
import com.taldanix.nt.channel.IChannel;
import com.taldanix.nt.channel.IChannelMonitor;
import com.taldanix.nt.channel.Message;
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
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 串口通道
 */
public class SerialChannel implements IAnalyseListener, IChannel {

    private static final String TAG = SerialChannel.class.getSimpleName();

    /**
     * When false, log and err print nothing; debug is not affected.
     */
    public boolean TRACE = true;
    private SerialPort mSerialPort;
    private OutputStream mOutputStream;
    /**
     * Set by open and closed and nulled by close, together with the output stream.
     */
    InputStream mInputStream;
    private SerialReadThread mReadThread;

    /**
     * 按指令序号注册的回调，有指令返回时调用
     */
    private final Map<Byte, IDataReceiveListener> onDataReceiveListenerPool = new ConcurrentHashMap<>();

    /**
     * Frame assembler for this channel; close empties it so a partial frame from before a reopen
     * is not joined to new data.
     */
    Message mMessage;
    private String sPort;
    private int iBaudRate;

    /**
     * Keyed by port path; create returns the existing channel for a path instead of building a
     * second one.
     */
    private static final Map<String, SerialChannel> pool = new ConcurrentHashMap<>();

    IChannelMonitor monitor;
    /**
     * Raised after open succeeds; cleared by close and by a failed write, which makes the next
     * open rebuild the port.
     */
    private boolean isOpen = false;
    SerialTester tester; //串口校验器
    /**
     * Raised by lookGood and by a passing whatIsUp test, cleared by close; while it is true, open
     * returns SUCCEED without touching the port.
     */
    boolean isValidate = false;//串口已验证可用

    /**
     * 是否有运动控制指令正在执行。
     */
    private volatile boolean hasTaskRunning = false;

    /**
     * 串口打开结果码：成功。
     */
    public static final int SUCCEED = 0;

    /**
     * 串口打开结果码：正在等待测试
     */
    public static final int WAITING_FOR_TEST = 1;

    /**
     * 串口打开结果码：表示没有串口读/写权限。
     */
    public static final int NO_PERMISSION = 2;

    /**
     * 串口打开结果码：IO异常
     */
    public static final int IO_EXCEPTION = 3;

    /**
     * 串口打开结果码：参数错误
     */
    public static final int INVALID_PARAMETER = 4;

    /**
     * 串口打开结果码：未知错误。
     */
    public static final int UNKNOWN_ERROR = 5;
    public static final int SERIAL_BAUD_RATE = 115200;
    public static final int MESSAGE_FRAME_SIZE = 256;


    /**
     * Period of the validation timer in milliseconds, 5000.
     */
    public static final int SERIAL_RETRY_INTERVAL = 5 * 1000;
    public static final int SERIAL_VALIDATE_MAX = 20;

    /**
     * 所属机器
     */
    private Machine machine;
    /*
	 * 串口校验定时器，通道确认可用后停止
	 */
    Timer validateTimer;

    /**
     * Private so that instances come only from create; the Message receives this channel as its
     * listener, so its callbacks arrive in onCutout and onAnalyseError.
     */
    private SerialChannel(Machine machine, String port) {
        super();
        this.machine = machine;
        this.sPort = port;
        this.iBaudRate = SERIAL_BAUD_RATE;
        mMessage = new Message(this);

        tester = new SerialTester(this);
    }

    /**
     * <p>
     * 关闭串口
     * </p>
     *
     * @throws Throwable
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Releases the port, streams and read thread if the object is collected while still open.
        this.close();
        this.machine = null;
    }


    /**
     * <p>
     * 收到一个完整且校验通过的数据包。机器主动上报的数据交给分发器处理，
     * 其余数据按指令序号交给已注册的监听器处理。
     * </p>
     *
     * @param message 数据包
     */
    @Override
    public void onCutout(byte[] message) {

        debug("onCutout -> " + Tools.bytesToHexString(message));

        byte fc = CommandUtil.getFuncCode(message);
        // 功能码高位为0x10且低两位为0：机器主动上报
        if ((byte) (fc & ~0xF) == 0x10 && ((byte) (fc & 3) == 0)) {

            // For example, function code 0x14 counts as a report (0x14 & ~0xF is 0x10 and 0x14 & 3
            // is 0), while 0x11 or 0x24 is routed by serial number.
            machine.getDispatcher().onDataReceived(message);
        } else {
            final byte sn = CommandUtil.getCmdSN(message);
            // The listener is left in the pool after the call; it stays until
            // removeDataReceiveListener, and a reply with no registered listener is dropped.
            final IDataReceiveListener listener = onDataReceiveListenerPool.get(sn);
            if (null != listener) {
                final byte[] data = message;
                // The listener runs on the ActuatorProxy executor rather than on the thread that
                // delivered the frame.
                ActuatorProxy.actuator().execute(() -> listener.onDataReceived(data));
            }
        }

    }

    @Override
    public void onAnalyseError(String reason, byte[] unknown) {

        debug("onAnalyseError -> " + reason + " : " + Tools.bytesToHexString(unknown));

        // With no monitor set, bad data is only written to the debug log.
        if (null != monitor) {
            monitor.onReceivedUnknownData(reason, unknown);
        }
    }


    @Override
    public void setOnChangeListener(IChannelMonitor monitor) {
        this.monitor = monitor;
    }


    /**
     * <p>
     * 按指令序号注册数据接收监听器。
     * </p>
     * <p>
     * 如果一个数据包已经注册并没有处理。再次注册该数据包的同时，上一次注册的无效。
     * </p>
     *
     * @return <code>0</code>：注册成功；<code>1</code>：已有运动控制指令正在执行。
     * @see IDataReceiveListener
     * @see IDataReceiveListener#onDataReceived(byte[])
     */
    public synchronized int appendDataReceiveListener(byte sn, byte cmdID, IDataReceiveListener listener) {

        // A second motion-control command is refused while one is running; other commands always
        // register, even while the channel is busy.
        if (hasTaskRunning && CommandDef.isMotionControl(cmdID, machine.getType())) {
            // 机器忙
            return IN_PROGRESS;
        }

        // The listener is registered before the busy flag is raised; the method is synchronised,
        // so two motion commands cannot both pass the check.
        this.onDataReceiveListenerPool.put(sn, listener);

        // The flag is only raised here, never lowered, so a non-motion command registered during a
        // motion task leaves it set.
        if (!hasTaskRunning) {
            hasTaskRunning = CommandDef.isMotionControl(cmdID, machine.getType());
        }

        // 注册成功
        return WILL_BE_SEND;
    }

    /**
     * <p>
     * 移除注册监听器。运动控制指令移除时，同时清除任务执行标记。
     * </p>
     */
    @Override
    public void removeDataReceiveListener(byte sn, byte cmdID) {

        // Any motion-control command ID clears the busy flag, whichever serial number is being
        // removed.
        if (CommandDef.isMotionControl(cmdID, machine.getType())) {
            // end
            hasTaskRunning = false;
        }

        this.onDataReceiveListenerPool.remove(sn);
    }


    @Override
    public String getDesc() {
        return "串口";
    }

    /**
     * When a channel already exists for the port, it is returned and the machine argument is
     * ignored.
     */
    public static SerialChannel create(Machine machine, String port) {

        if (!pool.containsKey(port)) {
            final SerialChannel sc = new SerialChannel(machine, port);
            pool.put(port, sc);
            return sc;
        } else {
            return pool.get(port);
        }
    }

    public static SerialChannel getInstance(String port) {
        // Returns null for a port that has not been passed to create.
        return pool.get(port);
    }


    /**
     * <p>
     * 打开串口。
     * </p>
     * <ul>
     * <li>如果串口已经验证可用，此方法直接返回<code>0</code>；</li>
     * <li>否则在需要时打开串口，启动校验定时器并返回<code>1</code>。</li>
     * </ul>
     *
     * @return <code>0</code>：成功打开；<code>1</code>：等待测试结果；<code>2</code>：权限错误；<code>3</code>：IO错误；
     * <code>4</code>：参数错误；<code>5</code>：未知错误。
     */
    @Override
    public int open() {

        if (isValidate()) {
            /**
             *  串口有效
             */
            return SUCCEED;
        } else {
            // If the port is already open but not yet validated, opening is skipped and only the
            // validation timer is started.
            if (isOpen() == false) {
                /**
                 * 串口未打开
                 */

                try {
                    // 释放上次打开后因发送失败而遗留的串口、数据流和读线程
                    this.close();
                    this.mSerialPort = new SerialPort(new File(sPort),
                            iBaudRate, 0);

                    /**
                     * 获取打开的串口中的输出流对象
                     */
                    this.mOutputStream = this.mSerialPort.getOutputStream();
                    /**
                     * 获取打开的串口中的输入流对象
                     */
                    this.mInputStream = this.mSerialPort.getInputStream();

                    /**
                     * 创建串口的数据读取线程并启动之
                     */
                    this.mReadThread = new SerialReadThread(this);
                    this.mReadThread.start();

                    // isOpen must be set before the sendData below, which writes nothing while the
                    // flag is false.
                    this.isOpen = true;

                    log("打开串口!!");

                    /**
                     * 配置蓝牙模块波特率
                     */

                    String string = "AT+BAUD8";
                    byte[] data = string.getBytes();
                    // The send result is ignored; a failed write only clears isOpen, so the next
                    // open rebuilds the port.
                    sendData(data);

                    Logger.sLogger4Machine.info(SerialChannel.class.getSimpleName(), "配置蓝牙模块波特率[" + Tools.bytesToHexString(data) + "]<===>[" + string + "]");

                } catch (UnsatisfiedLinkError err) {
                    // Any fields assigned before the failure are kept; the close at the start of
                    // the next open releases them.
                    err("so包加载失败。", err);
                    return IO_EXCEPTION;
                } catch (IOException err) {
                    err("打开串口文件失败：IO错误。", err);
                    return IO_EXCEPTION;
                } catch (SecurityException err) {
                    err("打开串口文件失败：没有权限。", err);
                    return NO_PERMISSION;
                } catch (InvalidParameterException err) {
                    err("打开串口文件失败：参数错误。", err);
                    return INVALID_PARAMETER;
                } catch (Exception err) {
                    err("打开串口文件失败：未知错误。", err);
                    return UNKNOWN_ERROR;
                }
            }
            // Has no effect when the timer is already running, so repeated open calls do not stack
            // timers.
            validate();
        }
        // Returned both after a fresh open and when the port was already open but not yet
        // validated.
        return WAITING_FOR_TEST;
    }

    /**
     * <p>
     * 关闭串口。
     * </p>
     */
    @Override
    public void close() {

        if (null != this.mReadThread) {
            // The read thread is interrupted and dropped before the streams and port it may be
            // reading are closed.
            this.mReadThread.interrupt();
            this.mReadThread = null;
        }

        /**
         * 关闭并释放相关的资源
         */
        if (null != this.mOutputStream) {
            try {
                this.mOutputStream.close();
            } catch (IOException err) {
                err("关闭串口文件发送端失败。", err);
            }
            this.mOutputStream = null;
        }

        if (null != this.mInputStream) {
            try {
                this.mInputStream.close();
            } catch (IOException err) {
                err("关闭串口文件接收端失败。", err);
            }
            this.mInputStream = null;
        }

        if (null != this.mSerialPort) {
            this.mSerialPort.close();
            this.mSerialPort = null;
        }

        // Drops any partly received frame so bytes from the old session are not parsed as the
        // start of a new frame.
        mMessage.clear(-1);

        this.isOpen = false;
        // Both flags are cleared, so the next open rebuilds the port and validates it again.
        this.isValidate = false;
    }

    /**
     * Closes, waits one second, and opens again; an interrupted sleep is only printed, open still
     * runs, and its result code is ignored.
     */
    final void reOpen() {
        this.close();
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        this.open();
    }

    /**
     * <p>
     * 发送数据
     * </p>
     *
     * @param message 要发送的数据
     * @return <code>true</code>：发送成功；<code>false</code>：串口未打开或发送失败。
     */
    @Override
    public boolean sendData(byte[] message) {


        // A closed channel returns false without attempting a write.
        if (!this.isOpen) {
            return false;
        } else {

            try {
                this.mOutputStream.write(message);
                this.mOutputStream.flush();
                return true;
            } catch (IOException err) {
                err("发送数据到串口文件失败。", err);
                // Marking the port closed here makes the next open call close and rebuild the
                // port.
                this.isOpen = false;
                return false;
            }
        }
    }

    @Override
    public int sendData(byte[] data, IDataReceiveListener listener) {

        // The serial number and command ID are read from the outgoing frame, so the reply is
        // matched by the same serial number.
        final int exitCode = this.appendDataReceiveListener(CommandUtil.getCmdSN(data), CommandUtil.getCmdID(data), listener);

        if (exitCode == WILL_BE_SEND) {
            /**
             * 注册成功
             */
            if (this.sendData(data)) {
                return WILL_BE_SEND;
            }
            // 发送失败（串口已关闭）：撤销注册，运动控制指令同时清除任务执行标记
            this.removeDataReceiveListener(CommandUtil.getCmdSN(data), CommandUtil.getCmdID(data));
            return CHANNEL_CLOSED;
        }
        /**
         * 已存在未完成的任务
         */
        return IN_PROGRESS;
    }

    /**
     * <p>
     * 串口波特率
     * </p>
     *
     * @return 串口波特率
     */
    public int getBaudRate() {

        return this.iBaudRate;
    }

    /**
     * <p>
     * 串口
     * </p>
     *
     * @return 串口
     */
    public String getPort() {

        return this.sPort;
    }

    /**
     * <p>
     * 串口是否已经打开。
     * </p>
     *
     * @return <code>true</code>：已打开；<code>false</code>：未打开。
     */
    public boolean isOpen() {

        return this.isOpen;
    }

    /**
     * <p>
     * 串口是否是可用的
     * </p>
     *
     * @return <code>true</code>：已打开且可用；<code>false</code>：未打开、或
     * 已打开但当前阶段是不可用的。
     */
    @Override
    public boolean isValidate() {
        return this.isValidate;
    }

    /**
     * <p>
     * 通知通道正常。
     * </p>
     * 首次确认可用时通知监听者，并停止校验定时器。
     */
    @Override
    public void lookGood() {


        // Only the first call after the channel became invalid notifies the monitor and stops the
        // timer; later calls do nothing.
        if (isValidate == false) {
            notifyOnAvailable();
            isValidate = true;

            /*
             * 通道已确认可用，停止校验定时器
			 */
            if (null != validateTimer) {
                // Cancelling stops any further ValidateTask runs, and nulling the field lets
                // validate start a new timer later.
                validateTimer.cancel();
                validateTimer = null;
            }
        }

    }

    /**
     * <p>
     * 外部请求校验串口，调用{@link SerialTester#test()}进行测试。
     * 校验定时器仍在运行时直接返回<code>false</code>。
     * </p>
     *
     * @return 串口是否可用
     */
    @Override
    public boolean whatIsUp() {
        // While periodic validation is still running, false is returned without running a test.
        if (validateTimer != null) {
            return false;
        }
        isValidate = false;

        // The test result becomes the new flag; a failure notifies the monitor, but a success
        // sends no available notification.
        isValidate = tester.test();
        if (isValidate == false) {
            log("外部请求校验，串口出现异常，验证不通过!!");
            notifyOnUnavailable();
        }

        return isValidate;
    }

    /**
     * <p>
     * 启动校验定时器，以5s为周期校验串口，直到通道被确认可用。
     * </p>
     */
    public void validate() {

        /*
         * 定时器已在运行时，不做任何处理
         */
        if (null != this.validateTimer) {
            return;
        }

        // The first check runs at once (delay 0), then every 5000 ms until lookGood cancels the
        // timer.
        this.validateTimer = new Timer();
        this.validateTimer.scheduleAtFixedRate(new ValidateTask(this),
                0, SERIAL_RETRY_INTERVAL);
    }

    /**
     * 通知串口可用
     */
    final void notifyOnAvailable() {

        if (null != monitor) {
            // The notification runs on the executor; with no monitor set, nothing is queued.
            ActuatorProxy.actuator().execute(new AvailableNotifier(this));
        }
    }

    /**
     * 通知串口不可用
     */
    final void notifyOnUnavailable() {

        if (null != monitor) {
            ActuatorProxy.actuator().execute(new UnavailableNotifier(this));
        }
    }

    /**
     * 输出带机器信息前缀的调试日志
     *
     * @param message 打印内容
     */
    final void debug(String message) {
        // Not gated by TRACE, unlike log and err.
        Logger.sLogger4Machine.debug(getClass().getSimpleName(), CommandUtil.getMachineInfo(machine) + message);
    }

    /**
     * 输出带机器信息前缀的信息日志
     *
     * @param message 打印内容
     */
    final void log(String message) {
        if (!TRACE) {
            return;
        }
        Logger.sLogger4Machine.info(getClass().getSimpleName(), CommandUtil.getMachineInfo(machine) + message);
    }

    /**
     * 输出带机器信息前缀的错误日志
     *
     * @param message 打印内容
     * @param cause   异常
     */
    final void err(String message, Throwable cause) {
        if (!TRACE) {
            return;
        }
        Logger.sLogger4Machine.error(getClass().getSimpleName(), CommandUtil.getMachineInfo(machine) + message, cause);
    }

}
