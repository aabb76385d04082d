/*
 * Builds, sends and tracks one framed command to a machine over its channel, and turns the data it
 * receives back into reply, response, completion, warning and error events. Factories build the
 * frame bytes and timeouts. start binds the machine and channel, then either queues run on the
 * actuator or calls run on the caller's thread. run stamps a serial number, machine type bits and
 * a CRC, then sends with this object passed as the receive listener. Received data reaches
 * receiveData through onDataReceived and is fed to CommandState; on completion or a result error
 * the serial number is handed back, lock is cleared and a synchronous caller is woken.
 */
package com.taldanix.nt.command;

import com.taldanix.nt.channel.IChannel;
import com.taldanix.nt.machine.Machine;
import com.taldanix.nt.machine.MachineType;
import com.taldanix.nt.management.IDataReceiveListener;
import com.taldanix.nt.sys.ActuatorProxy;
import com.taldanix.nt.sys.Logger;
import com.taldanix.nt.sys.Tools;
import com.taldanix.nt.treatment.FaultDef;

import java.util.List;

/**
 * <b>文件说明</b>：<br>
 * 命令的基类。<br>
 */
public class Command implements IDataReceiveListener, Runnable {
	/**
	 * When false, log and err return at once, so neither log lines nor error traces are written;
	 * black-box records are still made.
	 */
	public boolean TRACE = true;

	// 运行模式 同步/异步
	public static final int TYPE_ASYNC = 1;
	/**
	 * isAsync tests only for TYPE_ASYNC. setAsync maps unknown values to TYPE_ASYNC, but the
	 * constructor stores its argument unchanged, so any value other than TYPE_ASYNC passed there
	 * makes the command synchronous.
	 */
	public static final int TYPE_SYNC = 0;
	
	/**
	 * These are askIPS results; WRAP_UNKNOWN is its default, and otherwise askIPS returns the
	 * device's byte as is, so values outside these four can appear.
	 */
	public static final int WRAP_NOT_RECEIVED = 0;
	public static final int WRAP_PROGRESSING = 1;
	public static final int WRAP_COMPLETED = 2;
	public static final int WRAP_UNKNOWN = 3;

	// 命令数据
	private byte[] code;
	// 命令基本数
	/** 命令ID **/
	byte id;
	/** 命令的唯一索引 **/
	byte index;
	/** 功能码 **/
	byte func;
	// 命令类型
	private int type;

	// 命令名称
	private String name;
	// 命令描述
	private String desc;

	// 发送重试次数，默认为3
	int retryCount = 3;
	int wrapCount = 5;
	int wrapInterval = 3000;

	// 命令改变性信息
	/** 命令是否正在执行 **/
	volatile boolean lock = false;
	/** 命令的执行类型 **/
	private volatile int async = TYPE_ASYNC;
	/** 最大回复超时时间 **/
	private long replyTimeout;
	/** 最大任务超时时间 **/
	private long taskTimeout;

	// 命令当前状态描述
	CommandState commandState;

	// 隶属关系和反馈通道
	CommandGroup cmdGrp;
	/**
	 * Set by start; run reports a channel error when channel is null, while appendData,
	 * sendAttention, reSendCode and receiveData use these fields directly.
	 */
	Machine machine;
	IChannel channel;

	// 事件监听
	private ICallbackListener onReply;
	private ICallbackListener onResponse;
	private ICallbackListener onComplete;
	/** 命令警告通知事件 **/
	private ICallbackListener onWarn;
	private ICallbackListener onError;

	// INSTANCE:

	public Command(byte[] code, int async, long replyTimeout, long taskTimeout) {
		// The command ID and function code are read back out of the raw frame to find the
		// definition; a null result means the pair is not defined, and construction fails.
		CMetaData metaData = CommandDef.getCmdMetaData(CommandUtil.getCmdID(code), CommandUtil.getFuncCode(code));
		if (metaData == null)
			throw new IllegalArgumentException("非法命令ID");

		// id comes from the definition, while func comes from the frame itself.
		this.id = metaData.id;
		this.name = metaData.name;
		this.func = CommandUtil.getFuncCode(code);
		this.code = code;

		this.async = async;

		this.type = metaData.type;

		this.replyTimeout = metaData.replyTimeout;
		this.taskTimeout = metaData.taskTimeout;

		// A zero argument means the definition's value is used; for example, replyTimeout 0 with
		// taskTimeout 5000 keeps the defined reply timeout and sets the task timeout to 5000.
		this.replyTimeout = (replyTimeout == 0)? metaData.replyTimeout : replyTimeout;
		this.taskTimeout = (taskTimeout == 0) ? metaData.taskTimeout : taskTimeout;

		// 如果是同步命令，则无超时设置
		ReplyTimeoutListener replyTimeoutListener = (type == CommandDef.CMD_TYPE_CONTROL)?
				new ReplyTimeoutListener(this) : null;
		// Only control-type commands get a reply-timeout listener; the other types pass null,
		// while a task-timeout listener is created for every type.
		commandState = new CommandState(replyTimeoutListener, new TaskTimeoutListener(this));
	}

	/**
	 * Both timeouts are 0 here, so the main constructor takes them from the definition.
	 */
	public Command(byte[] code, int async) {
		this(code, async, 0, 0);
	}
	
	// 创建普通命令
	public static Command create(byte cmdID, int async) {
		// FUNC_STAND_ALONG is the default source ID for every overload that takes no sourceID.
		return create(CommandDef.FUNC_STAND_ALONG, cmdID, async);
	}
	
	/**
	 * The null data is replaced by a single 0x00 byte in the four-argument create.
	 */
	public static Command create(byte sourceID, byte cmdID, int async) {
		return create(sourceID, cmdID, null, async);
	}

	public static Command create(byte cmdID, byte[] data, int async) {
		return create(CommandDef.FUNC_STAND_ALONG, cmdID, data, async);
	}
	
	// 创建命令，超时时间取自命令定义
	public static Command create(byte sourceID, byte cmdID, byte[] data, int async) {
		// Only null is replaced with a one-byte payload of 0x00; an empty array is passed through
		// unchanged.
		if(data == null) {
			data = new byte[]{0x00};
		}
		byte[] code = CommandUtil.createCommandCode(sourceID, cmdID, data);
		// Timeouts are looked up by command ID and by the function code that createCommandCode
		// wrote into the frame.
		long replyTimeout = CommandDef.getCmdReplyTimeout(cmdID, CommandUtil.getFuncCode(code));
		long taskTimeout = CommandDef.getCmdTaskTimeout(cmdID, CommandUtil.getFuncCode(code));
		return new Command(code, async, replyTimeout, taskTimeout);
	}
	
	/**
	 * 创建多帧数据命令，后续帧通过 appendData 下发。
	 * 
	 * @param cmdID 命令ID
	 */
	public static Command createMultiFrame(byte cmdID, byte[] data, int async) {
		return createMultiFrame(CommandDef.FUNC_STAND_ALONG, cmdID, data, async);
	}
	
	public static Command createMultiFrame(byte sourceId, byte cmdID,
			byte[] data, int async) {
		if(data == null) {
			data = new byte[]{0x00};
		}
		byte[] code = CommandUtil.createCommandCode(sourceId, cmdID, data);
		long replyTimeout = CommandDef.getCmdReplyTimeout(cmdID, CommandUtil.getFuncCode(code));
		long taskTimeout = CommandDef.getCmdTaskTimeout(cmdID, CommandUtil.getFuncCode(code));
		Command command = new Command(code, async, replyTimeout, taskTimeout);
		// This rewrites code[2] after the frame was built, replacing createCommandCode's function
		// byte with the first-frame flag that appendData later checks for.
		command.setMultiFrame(true);
		return command;
	}
	
	public static Command create(byte cmdID, byte[] data, int async,
			long replyTimeout, long taskTimeout) {
		return create(CommandDef.FUNC_STAND_ALONG, cmdID, data, async, replyTimeout, taskTimeout);
	}
	
	/**
	 * Here the timeouts come from the caller, and a zero still falls back to the definition in the
	 * constructor.
	 */
	public static Command create(byte sourceId, byte cmdID, byte[] data,
			int async, long replyTimeout, long taskTimeout) {
		if(data == null) {
			data = new byte[]{0x00};
		}
		byte[] code = CommandUtil.createCommandCode(sourceId, cmdID, data);
		return new Command(code, async, replyTimeout, taskTimeout);
	}
	
	// COMMAND:

	/**
	 * 启动命令
	 */
	public int start(Machine machine) {
		// Returns STATE_SYS_LOCKED_ERROR without starting when the object is already running.
		// Asynchronous starts return STATE_BEGINNING at once, and synchronous starts return the
		// final state.
		if (lock)
			return CommandState.STATE_SYS_LOCKED_ERROR;

		// These are rebound only when the command is not locked, so a running command keeps its
		// machine and channel.
		this.machine = machine;
		this.channel = machine.getChannel();

		// In asynchronous mode the outcome arrives through the listeners and getState, not through
		// the returned STATE_BEGINNING.
		if (isAsync()) {
			ActuatorProxy.actuator().execute(this);
			return CommandState.STATE_BEGINNING;
		} else {
			run();
			return commandState.get();
		}
	}
	
	/**
	 * 执行
	 */
	@Override
	public void run() {
		// run can also be reached directly as a Runnable, so the lock is checked again; because
		// run returns nothing, failures are reported through the state and onError.
		if (lock) {
			commandState.set(CommandState.STATE_SYS_LOCKED_ERROR);
			commandState.setErrCode(65535);
			String desc = "系统错误：该命令对象正在执行，不能重复执行。";
			commandState.setDescription(desc);

			log(desc);
			notifyEventOnError();
			return;
		}
		if (channel == null || !channel.isValidate()) {
			commandState.set(CommandState.STATE_SYS_CHANNEL_ERROR);
			commandState.setErrCode(65535);
			String desc = channel == null
					? "系统错误：没有定义命令发送的" + "通道"
					: "系统错误：" + channel.getDesc() + "没有正确打开！";
			commandState.setDescription(desc);

			log(desc);
			notifyEventOnError();
			return;
		}

		// 设置sn等参数，只有在运行时，sn才编码到指令里
		try {
			// A new serial number is taken on every run, so a reused object sends under a new
			// number each time; if allocation throws, nothing is held, so this path has nothing to
			// hand back.
			index = CommandUnique.getUniqueSN();
			code[1] = index;
		} catch (IllegalAccessException e) {
			commandState.set(CommandState.STATE_SYS_NO_UNIQUE_ID);
			commandState.setErrCode(65535);
			String desc = "系统错误：没有可用的唯一序列号分配。并发处理的命令数超过了256个。";
			commandState.setDescription(desc);

			log(desc);
			notifyEventOnError();
			return;
		}
		// Clears the upper four bits of byte 2, keeps the low four function-flag bits (including
		// the multi-frame bits) and ORs in the machine type byte, so a run on another machine type
		// replaces the old type bits.
		code[2] = (byte)((code[2] & (0xF)) | MachineType.getTypeByte(machine.getType()));

		// 填充CRC校验和
		Tools.addCRC(code);

		// 是否设置运动控制信息
		if (CommandDef.isMotionControl(id, func))
			machine.notifyCtlCmdStart(id);

		// 发出命令
		int retCode = channel.sendData(code, this);
		// IN_PROGRESS, CHANNEL_CLOSED and UNKNOWN_ERROR are failures and hand the serial number
		// back. Any other value is treated as a successful send. Busy (IN_PROGRESS) leaves the
		// machine to the motion command that is running.
		if (retCode == IChannel.IN_PROGRESS) {
			// The frame was not accepted, so the serial number is handed back; lock is still
			// false, so the object can be started again.
			CommandUnique.returnUniqueSN(id, index);
			commandState.set(CommandState.STATE_SYS_IN_PROGRESS);
			commandState.setErrCode(65535);
			String description = "系统错误：设备反馈系统忙。可能有同类命令在运行！";
			commandState.setDescription(description);
			
			log(description);
			notifyEventOnError();
			return;
		} else if (retCode == IChannel.CHANNEL_CLOSED) {
			CommandUnique.returnUniqueSN(id, index);
			// The machine was told a motion command started; it is told it ended as well.
			if (CommandDef.isMotionControl(id, func))
				machine.notifyCtlCmdFinished();
			commandState.set(CommandState.STATE_SYS_CHANNEL_ERROR);
			commandState.setErrCode(FaultDef.EN_ERR_IPS_ANDROID_COMM);
			String description = "系统错误：通信通道已非正常关闭！";
			commandState.setDescription(description);
			
			log(description);
			notifyEventOnError();
			return;
		} else if (retCode == IChannel.UNKNOWN_ERROR) {
			CommandUnique.returnUniqueSN(id, index);
			if (CommandDef.isMotionControl(id, func))
				machine.notifyCtlCmdFinished();
			commandState.set(CommandState.STATE_SYS_CHANNEL_ERROR);
			commandState.setErrCode(65535);
			String description = "系统错误：未知错误！";
			commandState.setDescription(description);
			
			log(description);
			notifyEventOnError();
			return;
		}
		

		// From here the command counts as running: start and run refuse it, setAsync and
		// setCommandGroup throw, and sendAttention accepts it, until receiveData clears the flag
		// on completion or a result error.
		lock = true;

		// 添加timeout任务
		commandState.start(replyTimeout, taskTimeout);

		if (cmdGrp != null)
			cmdGrp.notifyOnSend();

		// 记录到黑匣子和日志，
		machine.preRecodeToBlackBox(index, Machine.BUSINESS_DATA, desc);
		machine.preRecodeToBlackBox(index, Machine.COMMAND_DATA,
				"发出指令 >: " + Tools.bytesToHexString(code));
		log("发出指令 >: " + Tools.bytesToHexString(code));

		// A synchronous caller blocks here until receiveData clears lock and outBlocking calls
		// notify; a command that ended before this point is not waited for. If no completion or
		// error ever reaches receiveData, this wait does not end by itself.
		if (!isAsync()) {
			// The wait uses this object's monitor, which outBlocking also takes before notify; the
			// while loop rechecks lock, so a wake-up while lock is still set goes back to waiting.
			synchronized (this) {
				try {
					while (lock) {
						this.wait();
					}
				} catch (InterruptedException e) {
					err("同步命令在挂起等待时出错。", e);
					// The caller gets the unfinished state back, and its interrupt is kept.
					Thread.currentThread().interrupt();
				}
			}
		}
	}

	/**
	 * 由于多帧数据命令, 需要后续下发多次数据，需要业务自己来提供.
	 */
	public void appendData(byte[] data, boolean isLast) {
		// Bits 2 and 3 of code[2] mark a multi-frame command. setMultiFrame sets code[2] with
		// FUNC_MULTI_FRAME_FIRST, so only those commands pass this check.
		if ((byte)(code[2] & CommandDef.MASK_FUNC_MULTIFRAME) == 0) {
			throw new IllegalStateException("该命令不是多帧数据命令，不能追加数据内容！");
		}
		
		if (data == null) {
			return;
		}
		// This local array shadows the code field; the field's serial number (byte 1) and command
		// ID byte (byte 3) are copied into each follow-up frame, and the payload starts at byte 5
		// after a length byte.
		byte[] code = new byte[data.length + CommandDef.FIX_LENGTH];
		code[0] = CommandDef.CMD_FCS;
		code[1] = this.code[1];
		// The flag is FUNC_MULTI_FRAME_LAST on the last frame and FUNC_MULTI_FRAME_MIDDLE on frames
		// before it. Both values keep bit 3 set, as the multi-frame check above expects.
		code[2] = CommandUtil.createFuncID(CommandDef.FUNC_STAND_ALONG,
				isLast ? CommandDef.FUNC_MULTI_FRAME_LAST : CommandDef.FUNC_MULTI_FRAME_MIDDLE, (byte)0);
		code[3] = this.code[3];
		// Example: a 3-byte payload gives a frame of 3 + FIX_LENGTH bytes, with 3 in byte 4 and
		// the data in bytes 5 to 7, before addCRC is applied.
		code[4] = (byte)data.length;
		System.arraycopy(data, 0, code, 5, data.length);
		Tools.addCRC(code);
		
		log("发出指令-后续帧 >: " + Tools.bytesToHexString(code));
		
		// A failed follow-up frame is reported by throwing, not through the state or onError, and
		// the serial number stays held.
		if (!channel.sendData(code)) {
			throw new IllegalStateException("因通信通道未知原因，发送命令失败。");
		}
		
		return;
	}
	
	/**
	 * 再次发送, 代码
	 */
	final void reSendCode() {
		// The stored frame is sent unchanged, with the serial number, type bits and CRC it got in
		// run; the timers are restarted below whether or not the send succeeded.
		boolean isSend = channel.sendData(code);

		StringBuilder builder = new StringBuilder();
		builder.append("再次发出指令 > ");
		builder.append(isSend ? "成功" : "失败, 稍后重试")
				.append(" : ")
				.append(Tools.bytesToHexString(code));
		machine.preRecodeToBlackBox(index, Machine.COMMAND_DATA, builder.toString());
		log(builder.toString());

		commandState.reStart(replyTimeout, taskTimeout);
	}

	/**
	 * 命令数据收集接口函数。命令基类，启用分析策略来分析收到的数据，并根据策略结果来更改命令状态和状态事件。
	 * 
	 * @param data
	 *            返回数据
	 */
	private void receiveData(byte[] data) {
		machine.preRecodeToBlackBox(this.index, Machine.COMMAND_DATA,
				"收到回复 >: " + Tools.bytesToHexString(data));
		log("收到回复: " + Tools.bytesToHexString(data));
		// The state from update selects the event: a reply, a response, completion or an error.
		// Other states fire nothing.
		int state = commandState.update(data);

		Response rep = null;
		// Example: data that update classifies as STATE_COMPLETED sends the motion finish
		// attention, drops the channel listener, frees the serial number and the black-box buffer,
		// fires onComplete, and then unlocks and wakes a synchronous caller.
		switch (state) {
		case CommandState.STATE_REPLY_SUCCESS:
			notifyEventOnReply();
			break;
		case CommandState.STATE_RESPONSE_SUCCESS:
			notifyEventOnResponse();
			break;
		case CommandState.STATE_COMPLETED:
			// 停止发送
			finished();
			// 移除事件
			channel.removeDataReceiveListener(CommandUtil.getCmdSN(code), CommandUtil.getCmdID(code));

			// On success the buffered black-box data for this serial number is discarded, while
			// the error branch commits it instead.
			CommandUnique.returnUniqueSN(id, this.index);
			machine.removePreRecodeBlackBoxData(this.index);

			// Completion listeners run before lock is cleared and the synchronous waiter is
			// released. isLock() still returns true while they are called.
			notifyEventOnCompleted();
			
			// 标识命令对象是可以重复使用
			lock = false;
			// 释放命令对象的同步控制
			outBlocking();

			// 是否触发运动控制信息
			if (CommandDef.isMotionControl(id, func))
				machine.notifyCtlCmdFinished();

			break;
		case CommandState.STATE_RESULT_ERROR:
			// 停止发送
			finished();
			// 移除事件
			channel.removeDataReceiveListener(CommandUtil.getCmdSN(code), CommandUtil.getCmdID(code));

			CommandUnique.returnUniqueSN(id, this.index);
			// The buffered entries are committed together with the state's error code and
			// description.
			machine.commitPreRecodeBlackBoxData(this.index, getErrorCode(),
					getErrorDescription());

			notifyEventOnError();
			
			// 标识命令对象是可以重复使用
			lock = false;
			// 释放命令对象的同步控制
			outBlocking();

			// 是否触发运动控制信息
			if (CommandDef.isMotionControl(id, func))
				machine.notifyCtlCmdFinished();

			// 结果带错误码时通知机器
			rep = this.getResult();
			// The machine is told only when the result carries a non-zero error code, and it
			// receives the response code, not the error code.
			if (rep != null && rep.getErrorCode() != 0) {
				machine.notifyCommandError(rep.getCode());
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * 中断当前多帧传递.
	 */
	public void interrupt() {
		sendAttention(new byte[]{CommandDef.ATT_INTERRUPT});
	}

	/**
	 * 主动发送命令, 该方法内部会自动填充 [序列号], 包括帧格式等数据.
	 */
	public byte[] sendAttention(byte[] content) {
		// Attentions reuse the running command's serial number and ID. IllegalAccessError is an
		// Error, not an Exception, so catch (Exception) blocks do not catch it.
		if (!lock) {
			throw new IllegalAccessError("命令没有执行，不能发送通知。");
		}
		Attention attention = Attention.create(index, id, content);
		byte[] data = attention.getCode();

		machine.preRecodeToBlackBox(index, Machine.COMMAND_DATA, "发出通知 >: "
				+ Tools.bytesToHexString(data));
		log("发出通知：" + Tools.bytesToHexString(data));

		if (!channel.sendData(data))
			throw new IllegalAccessError("因通信通道未知问题，不能发送通知。");
		
		return data;
	}

	/**
	 * 释放命令对象的同步控制阻塞.
	 */
	final void outBlocking() {
		// Asynchronous commands have no waiter, so nothing is notified for them; notify wakes a
		// single thread waiting on this object.
		if (!isAsync())
			synchronized (this) {
				this.notify();
			}
	}

	/**
	 * 停止发送
	 */
	private void finished() {
		// Only motion-control commands send the completion attention; it reuses this command's
		// serial number, and the result of the send is ignored.
		if (!CommandDef.isMotionControl(id, func)) {
			return;
		}
		Attention attention = Attention.create(index, id,
				new byte[] { CommandDef.ATT_COMPLETED });
		byte[] data = attention.getCode();

		machine.preRecodeToBlackBox(index, Machine.COMMAND_DATA,
				"返回结束通知 >: " + Tools.bytesToHexString(data));
		log("返回结束通知:" + Tools.bytesToHexString(data));
		channel.sendData(data);
		return;
	}
	
	/**
	 * 向下位机询问上一条命令执行情况.
	 * @return 执行情况，未得到结果时返回 WRAP_UNKNOWN
	 */
	final int askIPS() {
		int result = WRAP_UNKNOWN;
		// The query is synchronous, so this call blocks the calling thread until the query ends;
		// its payload is this command's serial number.
		Command command = Command.create(CommandDef.ID_GET_TASK_STATE,
				new byte[] { this.index }, Command.TYPE_SYNC);
		// 追问次数清零
		command.setWrapCount(0);
		command.start(machine);
		Response response = command.getResult();
		// data[1] is widened from a signed byte, so a device value above 127 comes back as a
		// negative int.
		if (!command.isTaskTimeout()
				&& response != null) {
			byte[] data = response.getData();
			result = data[1];
		}
		return result;
	}

	@Override
	public void onDataReceived(byte[] data) {
		receiveData(data);
	}

	public boolean isMultiFrame() {
		return isMultiFrame;
	}

	public void setMultiFrame(boolean isMultiFrame) {
		// This call also overwrites code[2] with FUNC_MULTI_FRAME_FIRST, or FUNC_SINGLE_FRAME when
		// cleared, which clears the machine type bits until run sets them again.
		this.isMultiFrame = isMultiFrame;
		
		this.code[2] = CommandUtil.createFuncID(CommandDef.FUNC_STAND_ALONG,
				isMultiFrame ? CommandDef.FUNC_MULTI_FRAME_FIRST : CommandDef.FUNC_SINGLE_FRAME, (byte) 0);
	}
	
	/**
	 * It only records the flag; the frame itself is marked through code[2] in setMultiFrame.
	 */
	private boolean isMultiFrame = false;
	
	// GET & SET:

	protected void setCommandGroup(CommandGroup group) {
		// Membership cannot change while the command runs; the exception thrown is unchecked.
		if (lock)
			throw new RuntimeException(
					"系统错误：该命令对象正在执行，不能添加到命令组。请在命令结束后，再添加。请在添加前，使用 commandObject.isLock() 方法来判断。");
		this.cmdGrp = group;
	}

	public int getId() {
		return id;
	}

	public byte getSN() {
		return index;
	}

	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}

	public byte[] getCode() {
		return code;
	}

	/**
	 * 获取命令发送到接受回复间延迟时间，单位：毫秒。
	 */
	public long getReplyTime() {
		// Example: a start at 1000 and a reply at 1250 give 250 ms.
		long rt = commandState.getReplyTimestamp() - commandState.getStartTimestamp();
		return rt<0?0:rt;//防错，出现负数返回0。
	}

	public long getCompleteTime() {
		// Unlike getReplyTime, this difference is not clamped, so it can be negative.
		return commandState.getCompleteTimestamp()
				- commandState.getStartTimestamp();
	}

	public void setOnReplyListener(ICallbackListener listener) {
		onReply = listener;
	}

	public void setOnResponseListener(ICallbackListener listener) {
		onResponse = listener;
	}

	public void setOnCompleteListener(ICallbackListener listener) {
		onComplete = listener;
	}

	public void setOnWarnListener(ICallbackListener listener) {
		onWarn = listener;
	}
	
	public void setOnErrorListener(ICallbackListener listener) {
		onError = listener;
	}

	public void setDataAnalyzer(IAnalyzer analyzer) {
		commandState.setAnalyzer(analyzer);
	}

	public int getState() {
		return commandState.get();
	}

	public int getRetryCount() {
		return retryCount;
	}

	public void setRetryCount(int count) {
		retryCount = count;
	}

	public int getWrapCount() {
		return wrapCount;
	}

	public void setWrapCount(int wrapCount) {
		this.wrapCount = wrapCount;
	}

	public int getWrapInterval() {
		return wrapInterval;
	}

	public void setWrapInterval(int wrapInterval) {
		this.wrapInterval = wrapInterval;
	}

	public void setAsync(int async) {
		if (this.lock)
			throw new RuntimeException(
					"系统错误：该命令对象正在执行，不能修改命令执行的模式。请在命令结束后，再修改。请在修改前，使用 commandObject.isLock() 方法来判断。");
		// Example: setAsync(7) stores TYPE_ASYNC, while setAsync(TYPE_SYNC) stores 0 and makes the
		// next run block.
		this.async = (async == TYPE_SYNC || async == TYPE_ASYNC) ? async
				: TYPE_ASYNC;
	}

	public boolean isReplyTimeout() {
		// Search-type commands never report a reply timeout here, whatever the state holds.
		if (type == CommandDef.CMD_TYPE_SEARCH) {
			return false;
		}
		return commandState.is(CommandState.STATE_REPLY_TIMEOUT);
	}

	public boolean isTaskTimeout() {
		return commandState.is(CommandState.STATE_TASK_TIMEOUT);
	}

	public boolean isAsync() {
		return async == TYPE_ASYNC;
	}

	public boolean isLock() {
		return lock;
	}

	public boolean isError() {
		return commandState.isError();
	}

	public boolean isSysError() {
		return commandState.isSysError();
	}

	public boolean isCompleted() {
		return commandState.isCompleted();
	}

	public List getResponseData() {
		return commandState.getResponseData();
	}

	public List getAttentionData() {
		return commandState.getAttentionData();
	}
	
	public byte[] getLastResponseData() {
		return commandState.getLastResponseData();
	}
	
	public Attention getLastAttentionData() {
		return commandState.getLastAttentionData();
	}

	public Response getResult() {
		return commandState.getResult();
	}

	public int getErrorCode() {
		return commandState.getErrCode();
	}

	public String getErrorDescription() {
		return commandState.getDescription();
	}

	// 获取命令描述
	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	// LOG:

	final void log(final String msg) {
		if (!TRACE)
			return;
		// Example: class Command, name "Move" and desc "home" give the tag "Command: Move [home]
		// "; with desc null the tag is "Command: Move".
		final String desc = null == this.desc ? "" : " [" + this.desc + "] ";
		final String tag = this.getClass().getSimpleName() + ": " + this.name + desc;
		Logger.sLogger4Machine.info(tag, CommandUtil.getMachineInfo(machine) + msg);
	}

	private void err(final String msg, final Throwable e) {
		if(!TRACE)
			return;
		final String desc = null == this.desc ? "" : " [" + this.desc + "] ";
		final String tag = this.getClass().getSimpleName() + ": " + this.name + desc;
		Logger.sLogger4Machine.error(tag, CommandUtil.getMachineInfo(machine) + msg, e);
	}

	// NOTIFY:

	/**
	 * 回复事件：先回调监听器，监听器允许继续且属于命令组时，再通知命令组。
	 */
	private void notifyEventOnReply() {
		// A listener that returns false stops the event here, so the command group is not told;
		// with no listener set, the group is told whenever one is attached.
		boolean isNext = true;
		if (onReply != null)
			isNext = onReply.callback(this);
		if (isNext && cmdGrp != null)
			ActuatorProxy.actuator().execute(new ReplyNotifier(this));
	}

	private void notifyEventOnResponse() {
		boolean isNext = true;
		if (onResponse != null)
			isNext = onResponse.callback(this);
		// Unlike the other events, the group hears of a response directly on the thread running
		// receiveData, not through the actuator.
		if (isNext && cmdGrp != null)
			cmdGrp.notifyOnResponse();
	}

	/**
	 * 设备警告通知.
	 */
	final void notifyEventOnWarn() {
		boolean isNext = true;
		if(onWarn != null) {
			isNext = onWarn.callback(this);
		}
		if(isNext && cmdGrp != null) {
			ActuatorProxy.actuator().execute(new WarnNotifier(this));
		}
	}
	
	private void notifyEventOnCompleted() {
		boolean isNext = true;
		if (onComplete != null)
			isNext = onComplete.callback(this);
		if (isNext && cmdGrp != null)
			ActuatorProxy.actuator().execute(new CompleteNotifier(this));
	}

	final void notifyEventOnError() {
		boolean isNext = true;
		if (onError != null)
			isNext = onError.callback(this);
		if (isNext && cmdGrp != null)
			ActuatorProxy.actuator().execute(new ErrorNotifier(this));
	}

}
