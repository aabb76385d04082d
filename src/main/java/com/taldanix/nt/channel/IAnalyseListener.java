package com.taldanix.nt.channel;

/**
 * 通信设备数据接收/解析监听器
 *
 */
public interface IAnalyseListener {
    /** 接收到设备发回的有效数据 */
    void onCutout(byte[] data);

    /** 数据没有被正常截取到 */
    void onAnalyseError(String reason, byte[] data);
}
