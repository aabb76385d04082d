package com.taldanix.nt.channel;

import com.taldanix.nt.management.IDataReceiveListener;

/** 通信通道 */
public interface IChannel {

    /** 命令数据已被通信设备接收，准备发送 */
    int WILL_BE_SEND = 0;
    /** 上一个命令还未完成，不能发送新的控制命令 */
    int IN_PROGRESS = 1;
    /** 通信设备已经关闭 */
    int CHANNEL_CLOSED = 2;
    /** 未知错误 */
    int UNKNOWN_ERROR = 3;

    /** 打开通信设备 */
    int open();

    /** 关闭通信设备 */
    void close();

    /** 发送一条数据（不需要返回）
     * @param data 要发送的数据
     * @return 是否已发送 */
    boolean sendData(byte[] data);

    /** 发送一条数据（并等待返回结果第一时间通知）
     * @param data 要发送的数据
     * @param listener 异步接收数据
     * @return 发送状态, {@link #WILL_BE_SEND 将要发送}/{@link #IN_PROGRESS 运行中}/{@link #CHANNEL_CLOSED 未开启} */
    int sendData(byte[] data, IDataReceiveListener listener);

    /** 通信已正常 */
    void lookGood();

    /** 通信是否正常
     * @return 是否已验证通过 */
    boolean whatIsUp();

    /** 通信是否正常
     * @return 是否已验证通过 */
    boolean isValidate();

    /** 通信状态监听器
     *
     * @param onChangeListener 监听器  */
    void setOnChangeListener(IChannelMonitor onChangeListener);

    /** 删除命令监听器
     *
     * @param cmdSN 命令序列号
     * @param cmdID 命令ID     */
    void removeDataReceiveListener(byte cmdSN, byte cmdID);

    /** 获取描述信息
     *
     * @return 描述信息    */
    String getDesc();

}
