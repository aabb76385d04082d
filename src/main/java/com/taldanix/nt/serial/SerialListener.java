package com.taldanix.nt.serial;

/**
 * 数据内容接收通知接口。
 */
public interface SerialListener {
    /** 串口可用后续动作 */
    void onAvailable();

    /** 串口异常 */
    void onUnavailable();

    /** 未成功解析的数据。 [数据检查不通过的数据, 接收的数据异常不能组成完整的子数据包] */
    void onReceivedUnknownData(String reason, byte[] data);
}
