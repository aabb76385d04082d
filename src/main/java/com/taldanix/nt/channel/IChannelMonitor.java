package com.taldanix.nt.channel;

/**
 * 通信状态监听
 * 
 */
public interface IChannelMonitor {
    /** 通信已可用 */
    void onAvailable();

    /** 通信不可用 */
    void onUnavailable();

    /** 接收到未知指令包 */
    void onReceivedUnknownData(String reason, byte[] data);
}
