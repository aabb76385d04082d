/*
 * Runs a TCP server on port 7890 on a background thread and wraps each accepted connection in a
 * WifiChannel stored by the remote host address. A new connection from an address that already has
 * a channel closes the old channel first, and WifiChannel.close calls disconnect to drop its
 * entry. Calling start again interrupts the previous thread, which closes its server socket, then
 * binds a new one. state records the outcome.
 */
package com.taldanix.nt.channel.wifi;

import com.taldanix.nt.sys.Logger;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class WifiService {

	private static final String TAG = "WifiService";
	
	private static final int port = 7890;
	
	private static final int backlog = 100;
	
	public static final int STATE_UNKNOWN = 0x00;
	
	public static final int STATE_STARTED = 0x01;
	
	public static final int STATE_INTERRUPT = 0x02;
	
	public static final int STATE_FIALED = 0x03;
	
	/**
	 * Set by the service thread: STATE_STARTED after bind, STATE_FIALED if setup fails, and
	 * STATE_INTERRUPT when the thread is interrupted.
	 */
	public static int state = STATE_UNKNOWN;
	
	private static final Map<String, WifiChannel> channelMap = new ConcurrentHashMap<String, WifiChannel>();
	
	private static Thread serviceThread = null;
	
	public static void start(){
		Logger.sLogger4Machine.info(TAG, "启动 Wifi 网络服务。");
		if(serviceThread != null && !serviceThread.isInterrupted()){
			serviceThread.interrupt();
		}
		serviceThread = new Thread(){
			
			private ServerSocket serverSocket = null;
			
			@Override
			public final void run(){
				Socket acceptedClient = null;
				try {
					if(this.serverSocket == null){
						this.serverSocket = new ServerSocket();
					}
					// Address reuse is set before bind, which lets a restarted service bind the
					// port again while the old socket lingers in TIME_WAIT.
					this.serverSocket.setReuseAddress(true);
					this.serverSocket.setReceiveBufferSize(WifiChannel.MESSAGE_FRAME_SIZE);
					// Weights connection time 1, latency 2 and bandwidth 0, so low latency is
					// preferred.
					this.serverSocket.setPerformancePreferences(1,2,0);
					this.serverSocket.bind(new InetSocketAddress(port), backlog);
					WifiService.state = STATE_STARTED;
				} catch (IOException e) {
					Logger.sLogger4Machine.error("", "Socket Server 打开失败（"+port+"）", e);
					WifiService.state = STATE_FIALED;
					return;
				}
				while(!this.isInterrupted()){
					try {
						acceptedClient = this.serverSocket.accept();
						String ip = acceptedClient.getInetAddress().getHostAddress();
						if(channelMap.containsKey(ip)){
							channelMap.get(ip).close();
						}
						WifiService.channelMap.put(ip, new WifiChannel(acceptedClient));
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			
			/* (non-Javadoc)
			 * @see java.lang.Thread#interrupt()
			 */
			@Override
			public final void interrupt(){
				// Closing the server socket is what unblocks accept(); interrupt alone would leave
				// it waiting. The flag is set first, so the loop ends instead of accepting again.
				super.interrupt();
				try {
					if(null != this.serverSocket){
						this.serverSocket.close();
						this.serverSocket = null;
					}
				} catch (IOException e) {
				}
				WifiService.state = STATE_INTERRUPT;
			}
			
		};
		serviceThread.start();
	}
	
	public static void disconnect(String ip){
		channelMap.remove(ip);
	}
}
