/*
 * One-method callback; implementations get the frame bytes and return nothing.
 */
package com.taldanix.nt.management;

/**
 * 数据接收监听器：收到一条完整的数据帧时调用。
 */
public interface IDataReceiveListener {

    void onDataReceived(byte[] data);
}
