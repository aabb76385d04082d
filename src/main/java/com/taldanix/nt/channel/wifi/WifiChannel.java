/*
 * Wraps one accepted TCP socket to a device as a channel. A ReadThread appends what it reads to a
 * Message built with this channel, and whole frames come back through onCutout, while unparsable
 * bytes come back through onAnalyseError. Frames the device starts go to the Machine's dispatcher.
 * Replies are matched by command serial number to the listener that sendData registered, and that
 * listener runs on the ActuatorProxy executor. A flag allows only one motion-control command to be
 * outstanding, and close removes the channel from WifiService by IP.
 */
package com.taldanix.nt.channel.wifi;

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

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WifiChannel 
	implements IAnalyseListener, IChannel {
	
	public final static int SUCCEED = 0;
	
	/**
	 * Size of each read buffer, and also the receive buffer size WifiService gives its server
	 * socket.
	 */
	public final static int MESSAGE_FRAME_SIZE = 1024;
	
	/**
	 * Gates log and err only; debug output is written whatever its value.
	 */
	public boolean TRACE = true;
	
	private Socket socket = null;
	
	private InputStream mInputStream = null;
	
	private OutputStream mOutputStream = null;
	
	private ReadThread mReadThread = null;
	
	private Message mMessage = null;
	
	private IChannelMonitor monitor = null;
	
	private Machine machine = null;
	
	/**
	 * Keyed by command serial number, so each SN holds at most one listener and registering the
	 * same SN again replaces the earlier one.
	 */
	private final Map<Byte, IDataReceiveListener> onDataReceiveListenerPool = new ConcurrentHashMap<Byte, IDataReceiveListener>();
	
	private String ipAddr = null;
	
	/**
	 * True once constructed; lookGood and whatIsUp flip it and notify the monitor only on a
	 * change, and close clears it.
	 */
	private volatile boolean isValidate = false;
	
	private volatile boolean hasTaskRunning = false;
	
	/**
	 * mMessage is assigned before the read thread starts, so bytes arriving at once are kept.
	 */
	public WifiChannel(Socket s) throws IOException {
		this.socket = s;
		// The host address is the key WifiService stores this channel under, and close passes it
		// to WifiService.disconnect.
		this.ipAddr = this.socket.getInetAddress().getHostAddress();
		this.mInputStream = this.socket.getInputStream();
		this.mOutputStream = this.socket.getOutputStream();
		this.mMessage = new Message(this);
		this.mReadThread = new ReadThread();
		this.mReadThread.start();
		this.isValidate = true;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#finalize()
	 */
	@Override
	protected void finalize() throws Throwable {
		this.close();
		this.machine = null;
		super.finalize();
	}

	/*
	 * (non-Javadoc)
	 * @see 
	 * com.taldanix.nt.channel.IAnalyseListener#onCutout(byte[])
	 */
	@Override
	public void onCutout(final byte[] data) {
		debug("onCutout -> " + Tools.bytesToHexString(data));
		byte func = CommandUtil.getFuncCode(data);
		// Both sides are cast to byte; comparing as ints would set 144 against -112 and never
		// match. For func 0x94, the masks give 0x90 and 0, so the frame is device-initiated, while
		// 0x95 has low bits 01 and takes the reply branch.
		if((byte)(func & 0xF0) == (byte)0x90
			&& (byte)(func & 0x03) == 0){
			// message initiated by the device terminal
			if(null != this.machine){
				this.machine.getDispatcher().onDataReceived(data);
			}else{
				// The first such frame creates the Machine for this channel, so machine stays null
				// until the device has spoken once; a refused frame leaves it null and is dropped.
				this.machine = Machine.create(this, data);
				if(null != this.machine){
					this.machine.getDispatcher().onDataReceived(data);
				}
			}
		}else{
			// The listener is not removed here, and a frame whose SN has no listener is dropped.
			final byte SN = CommandUtil.getCmdSN(data);
			final IDataReceiveListener receiver = this.onDataReceiveListenerPool.get(SN);
			if(null != receiver){
				// The listener runs on the executor so the read thread is not held while it works.
				ActuatorProxy.actuator().execute(new Runnable(){
					@Override
					public final void run() {
						receiver.onDataReceived(data);
					}
				});
			}else{
				//no listener to receive this message
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.taldanix.nt.channel.IAnalyseListener#onAnalyseError(java.lang.String, byte[])
	 */
	@Override
	public void onAnalyseError(String cause, byte[] unanalysed) {
		debug("onAnalyseError -> " + cause + " : " + Tools.bytesToHexString(unanalysed));
		if(null != this.monitor){
			this.monitor.onReceivedUnknownData(cause, unanalysed);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.taldanix.nt.channel.IChannel#setOnChangeListener(com.taldanix.nt.channel.IChannelMonitor)
	 */
	@Override
	public void setOnChangeListener(IChannelMonitor l) {
		this.monitor = l;
	}

	/**
	 * @return 1 表示有任务, 0表示可执行
	 */
	public synchronized int appendDataReceiveListener(byte cmdSN, byte cmdID, IDataReceiveListener listener) {
		// Only one motion-control command may be outstanding; a second one is refused with 1 and
		// its listener is not registered. The method is synchronised, so two motion commands
		// cannot both pass the check.
		if(this.hasTaskRunning && CommandDef.isMotionControl(cmdID, machine.getType())){
			return IN_PROGRESS;
		}
		this.onDataReceiveListenerPool.put(cmdSN, listener);
		// The lock is only taken once a Machine exists, so motion commands are not limited before
		// the device's first initiated frame.
		if(!this.hasTaskRunning && null != this.machine){
			this.hasTaskRunning = CommandDef.isMotionControl(cmdID, machine.getType());
		}
		return SUCCEED;
	}

	@Override
	public void removeDataReceiveListener(byte cmdSN, byte cmdID) {
		// Any motion-control command ID releases the lock, not only the one that took it.
		if(this.machine != null && CommandDef.isMotionControl(cmdID, machine.getType())){
			this.hasTaskRunning = false;
		}
		this.onDataReceiveListenerPool.remove(Byte.valueOf(cmdSN));
	}

	@Override
	public String getDesc() {
		return "Wifi";
	}

	@Override
	public int open() {
		return SUCCEED;
	}

	/*
	 * (non-Javadoc)
	 * @see com.taldanix.nt.channel.IChannel#close()
	 */
	@Override
	public void close() {
		// close also runs from the read thread after a socket error, so each step below checks for
		// null or an already-closed socket before acting.
		this.machine = null;
		if(null != this.mReadThread){
			// Interrupting does not unblock a socket read; closing the stream and socket below
			// makes read throw, which ends the thread.
			this.mReadThread.interrupt();
			this.mReadThread = null;
		}
		if(null != this.mInputStream){
			try {
				this.mInputStream.close();
			} catch (IOException e) {
				this.err("关闭Socket文件发送端失败。", e);
			}finally{
				this.mInputStream = null;
			}
		}
		if(null != this.mOutputStream){
			try {
				this.mOutputStream.close();
			}catch (IOException e) {
				this.err("关闭Socket文件接收端失败。", e);
			}finally{
				this.mOutputStream = null;
			}
		}
		if(null != this.socket && !this.socket.isClosed()){
			try {
				this.socket.close();
			}catch (IOException e) {
				this.err("关闭Socket失败", e);
			}
		}
		this.mMessage.clear(-1);
		this.isValidate = false;
		WifiService.disconnect(this.ipAddr);
	}

	@Override
	public boolean sendData(byte[] data) {
		// Only the socket's closed state is checked; isValidate does not block sending.
		if(!this.isOpen()){
			this.err("Socket端口接收数据出错：Socket closed", null);
			return false;
		}
		try {
			this.mOutputStream.write(data);
			this.mOutputStream.flush();
			return true;
		} catch (IOException e) {
			this.err("发送数据到设备端失败。", e);
			return false;
		}
	}

	@Override
	public int sendData(final byte[] data, final IDataReceiveListener listener) {
		// Return codes: 0 sent, 1 a motion task is already running, 2 channel closed, 3 write
		// failed, and the listener registered for it is removed again.
		if(!this.isOpen()){
			// channel not open
			return CHANNEL_CLOSED;
		}
		// SN and command ID come from the outgoing frame itself, so the reply carrying the same SN
		// finds this listener.
		int result = this.appendDataReceiveListener(CommandUtil.getCmdSN(data), CommandUtil.getCmdID(data), listener);
		if(result == SUCCEED){
			boolean ok = this.sendData(data);
			if(ok){
				return SUCCEED;
			}else{
				// sending failed
				this.removeDataReceiveListener(CommandUtil.getCmdSN(data), CommandUtil.getCmdID(data));
				return UNKNOWN_ERROR;
			}
		}else{
			// a task is already running
			return IN_PROGRESS;
		}
	}
	
	public boolean isOpen(){
		return !this.socket.isClosed();
	}
	
	@Override
	public boolean isValidate() {
		return this.isValidate;
	}

	@Override
	public void lookGood() {
		if(!this.isValidate){
			this.notifyOnAvailable();
			this.isValidate = true;
		}
	}

	@Override
	public boolean whatIsUp() {
		// The flag is false after this block either way, so the method always returns false.
		if(this.isValidate){
			this.isValidate = false;
			this.notifyOnUnavailable();
		}
		return this.isValidate;
	}
	
	private void notifyOnAvailable(){
		if(this.monitor != null){
			// Monitor callbacks run on the ActuatorProxy executor, so the notify methods return
			// before monitor code runs.
			ActuatorProxy.actuator().execute(new Runnable(){
				@Override
				public final void run() {
					monitor.onAvailable();
				}
			});
		}
	}
	
	private void notifyOnUnavailable(){
		if(this.monitor != null){
			ActuatorProxy.actuator().execute(new Runnable(){
				@Override
				public final void run() {
					monitor.onUnavailable();
				}
			});
		}
	}
	
	private void debug(String content){
		Logger.sLogger4Machine.debug(this.getClass().getSimpleName(), CommandUtil.getMachineInfo(this.machine) + content);
	}
	
	private void log(String content){
		if(!this.TRACE){
			return;
		}
		Logger.sLogger4Machine.info(this.getClass().getSimpleName(), CommandUtil.getMachineInfo(this.machine) + content);
	}
	
	private void err(String content, Throwable e) {
		if(!this.TRACE){
			return;
		}
		Logger.sLogger4Machine.error(this.getClass().getSimpleName(), CommandUtil.getMachineInfo(this.machine) + content, e);
	}
	
	public String getIpAddress(){
		return this.ipAddr;
	}
	
	private final class ReadThread extends Thread{
		
		private ReadThread(){}
		
		/* (non-Javadoc)
		 * @see java.lang.Thread#run()
		 */
		@Override
		public final void run() {
			// A fresh array is allocated after each append, so an array already handed to Message
			// is never overwritten by the next read.
			byte[] buffer = new byte[MESSAGE_FRAME_SIZE];
			int count = 0;
			while(!this.isInterrupted()){
				try {
					// close sets the stream to null, so the loop ends quietly if close ran between
					// reads.
					if(null == mInputStream){
						return;
					}
					// read returns -1 at end of stream, when the device has closed its socket;
					// that ends the thread as a SocketException does.
					if(0 > (count = mInputStream.read(buffer))){
						throw new SocketException("Socket closed by the device");
					}
					if(0 < count){
						mMessage.append(buffer, count);
						debug(Tools.bytesToHexString(buffer, 0, count));
						buffer = new byte[MESSAGE_FRAME_SIZE];
					}
				}catch(SocketException e){
					// The thread returns right after close, so the interrupt close sends to this
					// same thread has no further effect.
					err("Socket端口接收数据出错：Socket closed", e);
					close();
					notifyOnUnavailable();
					return;
				} catch (Exception e) {
					// Any other failure is logged and reading goes on with the same buffer.
					err("Socket端口接收数据出错：未知错误", e);
				}
			}
		}
	}

}
