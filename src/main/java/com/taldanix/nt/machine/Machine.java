/*
 * Represents one controlled device, either stand-alone over a serial link or one unit of a
 * multi-unit setup over Wi-Fi, and tracks its working state from heartbeat, command and fault
 * notifications. Each create factory builds the instance and runs initialize, which sets up the
 * dispatcher, black-box handler, maintainer, heartbeat and bored-time helpers. The factory then
 * attaches a channel and registers the instance with MachineManager. Lower layers call the notify
 * methods, which update the volatile state field, start or cancel the energy-saving timer, and
 * mostly report to listeners by posting tasks through ActuatorProxy. destroy releases what
 * initialize built and resets the state to unknown.
 */
package com.taldanix.nt.machine;

import com.taldanix.nt.channel.IChannel;
import com.taldanix.nt.channel.IChannelMonitor;
import com.taldanix.nt.channel.serial.SerialChannel;
import com.taldanix.nt.channel.wifi.WifiChannel;
import com.taldanix.nt.command.Command;
import com.taldanix.nt.command.CommandDef;
import com.taldanix.nt.command.CommandGroup;
import com.taldanix.nt.command.CommandUtil;
import com.taldanix.nt.management.Dispatcher;
import com.taldanix.nt.management.HeartBeat;
import com.taldanix.nt.management.IDataReceiveListener;
import com.taldanix.nt.sys.ActuatorProxy;
import com.taldanix.nt.sys.ByteBuffer;
import com.taldanix.nt.sys.Logger;
import com.taldanix.nt.sys.Tools;
import com.taldanix.nt.treatment.BlackBoxDataHandle;
import com.taldanix.nt.treatment.FaultDef;
import com.taldanix.nt.treatment.FaultState;
import com.taldanix.nt.treatment.Maintainer;

import java.io.File;
import java.util.Comparator;
import java.util.concurrent.ScheduledFuture;

public class Machine {
    private static final String TAG = "Machine";

    /**
     * State codes run from 0 to 5. isIdleState treats only STANDBY and ENERGY_SAVING as idle.
     */
    public static final int STATE_UNKONWN         = 0x00;  //未知状态
    public static final int STATE_STANDBY         = 0x01;  //待机
    public static final int STATE_ENERGY_SAVING   = 0x02;  //UI或下位机进入节能模式
    public static final int STATE_BORED_TIME      = 0x03;  //待机休眠
    public static final int STATE_BUSY            = 0x04;  //忙
    public static final int STATE_FAULT           = 0x05;  //故障

    /**
     * initialize passes both values to HeartBeat.start with an initial delay of 0, so polling
     * begins at once, every 3000 ms, with a 6000 ms timeout.
     */
    public static final int HEART_BEAT_INTERVAL   = 3 * 1000;
    public static final int HEART_BEAT_TIMEOUT    = 6 * 1000;

    public static final String BUSINESS_DATA   = "BusinessData";
    public static final String COMMAND_DATA    = "CommandData";

    HeartBeatListener      heartBeatListener;
    StateChangeListener    stateChangeListener;
    QrCodeDataUploadListener mQrCodeDataUploadListener;

    private IChannel channel;
    private Dispatcher dispatcher;
    private HeartBeat heartBeat;
    private BlackBoxDataHandle blackBoxDataHandle;
    private Maintainer maintainer;

    /**
     * Volatile so that a write made on one thread is seen by readers on other threads.
     * Check-then-set sequences in the notify methods are still separate steps.
     */
    volatile int state;

    /**
     * Holds the command that moved the machine to BUSY, and 0 when there is none.
     * notifyCtlCmdFinished reads it to tell an energy-saving command apart from other control
     * commands.
     */
    private volatile byte currentCommandID;

    private Boredtime boredtime;
    private ScheduledFuture idleTimer;                  //空闲消息定时器
    /**
     * Armed for 60000 ms whenever a STAND_ALONE or PICKING_CART machine enters STANDBY. It is
     * cancelled with interruption on heartbeat loss, on a new control command, and in destroy.
     */
    private ScheduledFuture energySavingTimer;          //进入节能模式定时器

    private MacMetaData metaData;
    private String desc;
    private String  name;
    private final String  address;
    private final MachineType type;
    private final byte        index;
    /**
     * Makes initialize and destroy run at most once per cycle; a repeated call returns
     * immediately.
     */
    private boolean           bInit;

    /**
     * Starts in STATE_UNKONWN with no helper objects. Nothing is usable until initialize has run.
     */
    private Machine(String name, MachineType type, byte index, String address) {
        this.bInit = false;
        this.state = STATE_UNKONWN;
        this.currentCommandID = 0;
        this.name = name;
        this.type = type;
        this.index = index;
        this.address = address;
    }

    /**
     * Builds the stand-alone machine with index 0. initialize runs before the serial channel is
     * created and opened, so the dispatcher and its listeners already exist when the channel
     * starts. Registering under an id that is already taken destroys the machine previously held
     * under it.
     */
    public static Machine create(String id, String address) {
        Logger.sLogger4Machine.info(TAG, "开始创建并初始化单机版的 Machine (" + id + ", " + address +")");

        Machine machine = new Machine(id, MachineType.STAND_ALONE, (byte)0, address);
        machine.initialize();
        machine.channel = SerialChannel.create(machine, address);
        machine.channel.open();
        Logger.sLogger4Machine.info(TAG,"初始化串口 -> 完成");

        MachineManager.registerMachine(id, machine, MachineType.STAND_ALONE, (byte)0);
        return machine;
    }

    /**
     * Parses the heartbeat payload as tag at byte 2, device type at byte 3 and index at byte 4. It
     * returns null if the payload is shorter than 5 bytes or the type is not a MachineType
     * ordinal. An instance already registered under the generated id is reused with its state
     * intact, and only its channel is replaced.
     */
    public static Machine create(WifiChannel wifiChannel, byte []heartbeatData) {
        Logger.sLogger4Machine.info(TAG,"开始创建并初始化多机版的 Machine ("
                + wifiChannel.getIpAddress() + ": " + Tools.bytesToHexString(heartbeatData) +")");

        byte[] data = CommandUtil.getData(heartbeatData);
        if (data == null || data.length < 5) {
            Logger.sLogger4Machine.info(TAG,"心跳数据长度不足，无法创建 Machine");
            return null;
        }
        byte tag = data[2];
        byte type = data[3];
        byte index = data[4];
        // The byte is signed, so raw values 0x80 to 0xFF arrive negative and are rejected by the
        // first test.
        if (type < 0 || type >= MachineType.values().length) {
            Logger.sLogger4Machine.info(TAG,"心跳数据中的设备类型无效：" + type);
            return null;
        }
        // Puts the type in the upper nibble and sets the top bit. For type 2 this gives 0x20 |
        // 0x80 = 0xA0, the target of the init command below.
        byte address = (byte)(type << 4 | 0x80);
        String ip = wifiChannel.getIpAddress();
        // The id is "SW00-" plus the type and "-", padded with '0' to 9 characters, then the index
        // in decimal. For type 3 and index 5, "SW00-3-" (7 chars) becomes "SW00-3-00" and then
        // "SW00-3-005".
        StringBuilder builder = new StringBuilder("SW00");
        builder.append("-").append(type).append("-");
        while (builder.length() < 9){
            builder.append("0");
        }
        builder.append(index);

        MachineType machineType = MachineType.values()[type];
        Machine machine = MachineManager.getMachine(builder.toString());

        if (machine == null) {
            machine = new Machine(builder.toString(), machineType, index, ip);
            machine.initialize();
            MachineManager.registerMachine(builder.toString(), machine, machineType, index);
        }

        machine.channel = wifiChannel;

        //修改下位机ID
        if ((tag & 0x01) == 0) {
            // Runs only when bit 0 of the tag is clear. The payload is the generated id bytes
            // followed by a single zero byte as the password. The command is asynchronous, so the
            // factory returns without waiting for a reply.
            ByteBuffer sb = new ByteBuffer();
            sb.append(builder.toString().getBytes());     // 设备ID
            sb.append((byte) 0);   // 设备密码

            Command initCommand = Command.create(address, CommandDef.ID_DEVICE_INIT, sb.copy(), Command.TYPE_ASYNC);
            machine.executeCommand(initCommand);
        }

        return machine;
    }

    public boolean isInit() {
        return bInit;
    }

    /**
     * Tears down in order: dispatcher, channel, heartbeat, maintainer, then both timers.
     * blackBoxDataHandle is kept so that flushLog can still write it out. State listeners get one
     * final change task reporting STATE_UNKONWN.
     */
    public void destroy() {
        if ( ! bInit) {
            return;  // 实例还没有初始化，直接返回
        }

        bInit = false;
        dispatcher.destory();
        dispatcher = null;

        channel.close();
        channel = null;

        heartBeat.stop();
        heartBeat = null;

        maintainer.destroy();
        maintainer = null;

        if (energySavingTimer != null && !energySavingTimer.isDone() && !energySavingTimer.isCancelled()) {
            // cancel(true) interrupts a running energy-saving task. The idle timer below uses
            // cancel(false), which lets a running task finish.
            energySavingTimer.cancel(true);
            energySavingTimer = null;
        }

        if (idleTimer != null && !idleTimer.isCancelled() && !idleTimer.isDone()) {
            idleTimer.cancel(false);
            idleTimer = null;
        }

        flushLog();
        this.state = STATE_UNKONWN;

        if (stateChangeListener != null) {
            ActuatorProxy.actuator()
                .execute(new MachineStateChangeTask(this));
        }
    }

    /**
     * The dispatcher must exist first, because each setCommandListener call writes into it.
     * Listeners are attached for black-box data, machine state change (handled by the maintainer)
     * and QR-code upload. The heartbeat starts before bInit is set, which happens last.
     */
    public void initialize() {
        if (bInit) {
            return;                // 已经 initialize 过，不需要重复执行
        }

        dispatcher = new Dispatcher();
        Logger.sLogger4Machine.info(TAG,"初始化上报数据分发器 -> 完成");

        blackBoxDataHandle = new BlackBoxDataHandle();
        setCommandListener(CommandDef.ID_BLACK_BOX_DATA, blackBoxDataHandle);
        Logger.sLogger4Machine.info(TAG,"初始化黑匣子数据处理器 -> 完成");

        maintainer = new Maintainer(this);
        setCommandListener(CommandDef.ID_MAC_STATE_CHANGE, maintainer);
        Logger.sLogger4Machine.info(TAG,"初始化故障处理器 -> 完成");

        heartBeat = new HeartBeat(this);
        heartBeat.start(0, Machine.HEART_BEAT_INTERVAL, Machine.HEART_BEAT_TIMEOUT);
        Logger.sLogger4Machine.info(TAG,"初始化心跳监测 -> 完成");

        boredtime = new Boredtime(this);

        // 添加二维码上传监听
        setCommandListener(CommandDef.ID_QR_CODE_INFO_UPLOAD, new QrCodeDataReceiver(this, this));

        bInit = true;
    }

    /**
     * Returns whatever Command.start returns for this machine.
     */
    public int executeCommand(Command command) {
        return command.start(this);
    }

    public void executeCommandGroup(CommandGroup group) {
        group.setMachine(this);
        group.start();
    }

    /**
     * Synchronized, so two upgrade calls on one machine cannot build their download commands at
     * the same time. A missing file throws before anything is sent. Otherwise the first frame
     * carries the packager header. The reply, complete and error callbacks all receive the
     * caller's listener, and only the reply callback gets the packager. The method returns as soon
     * as the asynchronous command starts.
     */
    public synchronized void upgrade(File file, UpgradeListener onUpgradeListener) throws NotFoundFileException {
        if ( ! file.exists()) {
            throw new NotFoundFileException("没找到指定文件【" + file.getAbsolutePath() + "】");
        }

        UpgradePackager packager = new UpgradePackager(file);
        Command download = Command.createMultiFrame(CommandDef.ID_UPGRADE, packager.createHead(), Command.TYPE_ASYNC);
        download.setOnReplyListener   (new UpgradeDownloadCallback(this, onUpgradeListener, packager));
        download.setOnCompleteListener(new UpgradeInstallCallback(this, onUpgradeListener));
        download.setOnErrorListener   (new UpgradeErrorCallback(this, onUpgradeListener));

        executeCommand(download);
    }

    //    -----------
    //  |  节能模式   |
    //    -----------
    public void energySaving() {
        // Allowed only from STANDBY or FAULT. The synchronous command with payload 0x00 is sent in
        // both cases. If it errors, nothing changes. From FAULT the state stays FAULT; only
        // STANDBY moves to ENERGY_SAVING and notifies listeners.
        if (state != STATE_STANDBY && state != STATE_FAULT) {
            return;
        }
        Command reply = Command.create(CommandDef.ID_ENERGY_SAVING, new byte[] { 0x00 }, Command.TYPE_SYNC);
        reply.start(this);

        if (reply.isError()) {
            return;
        }

        if (state == STATE_STANDBY) {
            state = STATE_ENERGY_SAVING;
            if (stateChangeListener != null) {
                ActuatorProxy.actuator()
                        .execute(new MachineStateChangeTask(this));
            }
        }
    }

    //    -----------
    //  |    唤醒    |
    //    -----------
    public void standBy() {
        // Reverses energySaving: payload 0x01 is sent only from ENERGY_SAVING. The state becomes
        // STANDBY only if the synchronous command did not error.
        if (state != STATE_ENERGY_SAVING) {
            return;
        }
        Command reply = Command.create(CommandDef.ID_ENERGY_SAVING, new byte[] { 0x01 }, Command.TYPE_SYNC);
        reply.start(this);

        if (reply.isError()) {
            return;
        }

        state = STATE_STANDBY;
        if (stateChangeListener != null) {
            ActuatorProxy.actuator()
                    .execute(new MachineStateChangeTask(this));
        }
    }

    /**
     * Called from notifyCtlCmdStart when a command arrives in STATE_BORED_TIME.
     */
    public void stopBoredTime() {
        boredtime.stop();
    }

    //    -----------
    //  |   BlackBox |
    //    -----------
    public void flushLog() {
        // Flushes the machine logger before the black-box handler.
        Logger.sLogger4Machine.flush();
        blackBoxDataHandle.flush();
    }

    /**
     * Stages a pending black-box entry under the command byte. The staged entry is later dropped
     * by removePreRecodeBlackBoxData or finalised with a result code by
     * commitPreRecodeBlackBoxData.
     */
    public void preRecodeToBlackBox(byte cmd, String id, String message) {
        blackBoxDataHandle.appendData(cmd, id, message);
    }

    public void removePreRecodeBlackBoxData(byte cmd) {
        blackBoxDataHandle.rollback(cmd);
    }

    public void commitPreRecodeBlackBoxData(byte cmd, int code, String message) {
        blackBoxDataHandle.commit(cmd, code, message);
    }

    //    ----------------------------
    //  |  机器 监听函数 （下行数据）   |
    //    -----------------------------
    public void notifyHasHeartBeat(byte[] data) {
        // The first heartbeat after STATE_UNKONWN moves the machine to STANDBY. For STAND_ALONE
        // and PICKING_CART it also arms the 60000 ms energy-saving timer. Every heartbeat marks
        // the channel good, clears the missed-heartbeat counter and passes the data to the
        // maintainer.
        if (state == Machine.STATE_UNKONWN) {
            state = Machine.STATE_STANDBY;
            if (getType() == MachineType.STAND_ALONE || getType() == MachineType.PICKING_CART) {
                Logger.sLogger4Machine.info(TAG,"设备恢复正常。进入Standby状态");
                Logger.sLogger4Machine.info(TAG,"启动节能计时器");
                energySavingTimer = ActuatorProxy.actuator()
                        .schedule(new EnergySavingTask(this), 1 * 60 * 1000);  //一分钟后执行节能任务
            }
            if (stateChangeListener != null) {
                ActuatorProxy.actuator()
                    .execute(new MachineStateChangeTask(this));
            }

        }
        channel.lookGood();
        noHeartBeatTimes = 0;
        maintainer.onHeartBeat(data);
        if (heartBeatListener != null) {
            this.setDesc("心跳正常");
            ActuatorProxy.actuator()
                .execute(new HeartBeatOnlineTask(this, data));
        }
    }

    public void notifyNoHeartBeat(long lastHeartbeat) {
        // Leaving any known state drops to STATE_UNKONWN, cancels both timers and notifies
        // listeners once per transition. Repeated misses skip that block. whatIsUp decides the
        // reason text: true blames the device, false reports a communication failure on the
        // channel.
        if (state != Machine.STATE_UNKONWN ) {
            state = Machine.STATE_UNKONWN;  // 上位机没有接收到下位机的心跳
            if (energySavingTimer != null && !energySavingTimer.isDone() && !energySavingTimer.isCancelled()) {
                energySavingTimer.cancel(true);
                energySavingTimer = null;
            }

            if (idleTimer != null && !idleTimer.isCancelled() && !idleTimer.isDone()) {
                idleTimer.cancel(false);
                idleTimer = null;
            }

            if (stateChangeListener != null) {
                ActuatorProxy.actuator()
                        .execute(new MachineStateChangeTask(this));
            }
        }

        boolean cableLink = channel.whatIsUp();

        StringBuilder reason = new StringBuilder();
        reason.append(cableLink ? "下位机没有动静。" : channel.getDesc() + " 通信异常。");
        Logger.sLogger4Machine.info(TAG,"没有接收到心跳：" + reason.toString());
        if (heartBeatListener != null) {
            this.setDesc(reason.toString());
            ActuatorProxy.actuator()
                .execute(new HeartBeatOfflineTask(this, lastHeartbeat, reason));
        }

        //单机版连续第三次没有心跳时，重新发送系统初始化命令
        if (cableLink && this.type == MachineType.STAND_ALONE){
            if (noHeartBeatTimes++ == 2){
                Logger.sLogger4Machine.info(TAG,"没有接收到心跳, 开始尝试系统初始化");
                ByteBuffer sb = new ByteBuffer();
                sb.append(name.getBytes());     // 设备ID
                sb.append((byte) 0);            // 设备密码
                Command initCommand = Command.create(CommandDef.ID_DEVICE_INIT, sb.copy(), Command.TYPE_ASYNC);
                this.executeCommand(initCommand);
                noHeartBeatTimes=0;
            }
        }
    }
    /**
     * Consecutive missed heartbeats, cleared in notifyHasHeartBeat.
     */
    private int noHeartBeatTimes=0;

    /**
     * A null fault is ignored. Otherwise the description becomes "<hex code> : <desc>". A
     * machine-level fault sets STATE_FAULT even with no listener, but the change and fatal tasks
     * are posted only when stateChangeListener is set. Other faults leave the state unchanged and
     * call onFatal, onError or onWarn directly for levels 1 to 3. Any other level is ignored.
     */
    public void notifyFaultOccur(FaultState state) {
        if (null == state) {
            return;
        }
        this.setDesc(state);
        if (FaultDef.compare(state.getMchSta(), FaultDef.MACHINE_STATE_FAULT)) {
            this.state = Machine.STATE_FAULT;
            if (stateChangeListener != null) {
                ActuatorProxy.actuator()
                    .execute(new MachineStateChangeTask(this));
                ActuatorProxy.actuator()
                    .execute(new FatalFaultTask(this, state));
            }
        } else {
            if (stateChangeListener == null) {
                return;
            }
            switch (state.getLevel()) {
                case 1: stateChangeListener.onFatal(state); break;
                case 2: stateChangeListener.onError(state); break;
                case 3: stateChangeListener.onWarn (state); break;
                default: break;
            }
        }
    }

    public void notifyReturnToNormal() {
        if (stateChangeListener != null) {
            ActuatorProxy.actuator()
                .execute(new RecoverTask(this));
        }
    }

    /**
     * Notifies only on an actual change, like setState, but is public so that lower layers can
     * report device-side state codes.
     */
    public void notifyStateChange(int state) {
        if (this.state != state) {
            this.state = state;

            if (stateChangeListener != null) {
                ActuatorProxy.actuator()
                    .execute(new MachineStateChangeTask(this));
                }
        }
    }

    public void notifyCommandError(byte[] data) {
        maintainer.onCommandFailed(data);
    }

    /**
     * While BUSY, further starts are ignored, so currentCommandID keeps the first command. An
     * energy-saving command is recorded but neither marks the machine busy nor cancels the timers.
     */
    public void notifyCtlCmdStart(byte command) {
        if (state == STATE_BUSY) {
            return;  // "忙" 状态中，无须重复通知监听器
        }
        currentCommandID = command;
        if (state == STATE_BORED_TIME) {
            stopBoredTime();
        }

        if (command != CommandDef.ID_ENERGY_SAVING) {
            if (energySavingTimer != null && !energySavingTimer.isDone() && !energySavingTimer.isCancelled()) {
                energySavingTimer.cancel(true);
                energySavingTimer = null;
            }

            if (idleTimer != null && !idleTimer.isCancelled() && !idleTimer.isDone()) {
                idleTimer.cancel(false);
                idleTimer = null;
            }

            state = STATE_BUSY;
            if (stateChangeListener != null) {
                ActuatorProxy.actuator()
                    .execute(new MachineStateChangeTask(this));
            }
        }
    }

    /**
     * If the recorded command is energy saving, nothing changes. Any other value, including 0,
     * resets the machine to STANDBY, notifies listeners and re-arms the 60000 ms timer for
     * STAND_ALONE and PICKING_CART. Example: start(ID_ENERGY_SAVING) in STANDBY records that id,
     * and the finish call then leaves both state and id untouched.
     */
    public void notifyCtlCmdFinished() {
        if (currentCommandID != CommandDef.ID_ENERGY_SAVING) {
            currentCommandID = 0;
            state = Machine.STATE_STANDBY;
            if (getType() == MachineType.STAND_ALONE || getType() == MachineType.PICKING_CART) {
                Logger.sLogger4Machine.info(TAG,"命令执行完成。进入Standby状态");
                Logger.sLogger4Machine.info(TAG,"启动节能计时器");
                energySavingTimer = ActuatorProxy.actuator()
                        .schedule(new EnergySavingTask(this), 1 * 60 * 1000);
            }
            if (stateChangeListener != null) {
                ActuatorProxy.actuator()
                    .execute(new MachineStateChangeTask(this));
            }
        }
    }

    //    ------------------------
    //  |  上位机 监听函数 （上行）|
    //    ------------------------
    public void setCommandListener(byte command, IDataReceiveListener listener) {
        dispatcher.setDataReceiveListener(command, listener);
    }

    /**
     * Needs a channel, which exists only after create attaches one and until destroy clears it.
     */
    public void setChannelMonitor(IChannelMonitor channelMonitor) {
        channel.setOnChangeListener(channelMonitor);
    }

    public void setStateChangeListener(StateChangeListener l) {
        this.stateChangeListener = l;
    }
    public void setHeartBeatListener(HeartBeatListener l) {
        this.heartBeatListener = l;
    }

    public void setQrCodeDataUploadListener(QrCodeDataUploadListener mQrCodeDataUploadListener) {
        this.mQrCodeDataUploadListener = mQrCodeDataUploadListener;
    }

    //    -----------------
    //  |  Machine 属性函数 |
    //    -----------------
    public MacMetaData getMetaData() {
        // Loads base info only on first use. reloadMetaData reuses the instance but always
        // reloads.
        if (metaData == null) {
            metaData = new MacMetaData(this);
            metaData.loadBaseInfo();
        }
        return metaData;
    }

    public MacMetaData reloadMetaData() {
        if (metaData == null) {
            metaData = new MacMetaData(this);
        }
        metaData.loadBaseInfo();
        return metaData;
    }

    public int getState() {
        return state;
    }

    public boolean isIdleState() {
        return (state == Machine.STATE_STANDBY || state == Machine.STATE_ENERGY_SAVING);
    }

    protected void setState(int state) {
        if (this.state == state) {
            return;
        }
        this.state = state;

        if (stateChangeListener != null) {
            ActuatorProxy.actuator()
                .execute(new MachineStateChangeTask(this));
        }
    }

    public boolean hasFault() {
        return maintainer.isFault();
    }

    //    ---------------
    //  |   Get Method   |
    //    ---------------
    public IChannel getChannel() {
        return channel;
    }

    public Dispatcher getDispatcher() {
        return dispatcher;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) { this.name = name; }

    public MachineType getType() {
        return type;
    }

    public byte getIndex() {
        return index;
    }

    public String getAddress() {
        return address;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) { this.desc = desc; }

    /**
     * A null argument leaves the description unchanged.
     */
    public void setDesc(FaultState faultState) {
        if ( null != faultState ) {
            this.desc = Tools.intToHexStrForShow(faultState.getCode()) + " : " + faultState.getDesc();
        }
    }

    public static Comparator sSortByDefault = new MachineComparator();
}
