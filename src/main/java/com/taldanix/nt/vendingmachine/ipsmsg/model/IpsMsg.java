/*
 * Holds one message both as a raw byte frame and as its split fields: a 4-byte func, a 1-byte
 * length and an optional data block. The (func, data) constructor builds the frame from the fields
 * through IpsMsgUtil. The byte-array constructor works the other way: it keeps the frame and
 * slices it into fields. Setters only replace one field and never rebuild the other form. Getters
 * return the stored arrays themselves, so changes made to them show in the message.
 */
package com.taldanix.nt.vendingmachine.ipsmsg.model;

import com.taldanix.nt.sys.Logger;
import com.taldanix.nt.vendingmachine.ipsmsg.util.IpsMsgUtil;

public class IpsMsg {
    private static final String TAG = "IpsMsg";

    private byte[] mMsg;
    private byte[] mFunc;
    private byte mLen;
    private byte[] mData;

    public IpsMsg(byte[] func, byte[] data) {
        this.mMsg = null;
        this.mFunc = new byte[4];
        // The caller's array replaces the one allocated above, so func is shared with the caller
        // and may not be 4 bytes long.
        this.mFunc = func;
        this.mData = data;
        // calcLen must run first, because parseMsgByMsgField copies getLen() into byte 4 of the
        // frame.
        IpsMsgUtil.calcLen(this);
        IpsMsgUtil.parseMsgByMsgField(this);
    }

    public IpsMsg(byte[] msg) {

        this.mMsg = null;
        this.mFunc = new byte[4];

        this.mMsg = msg;
        if (null == msg || msg.length <= 0) {
            Logger.sLogger4Machine.info(TAG, "消息为空");  //消息为空
            return;
        }

        int msgLength = msg.length;
        // func(4byte) + len(1byte)
        int minMsgLength = 5;
        // A frame of 1 to 4 bytes is logged and left with func all zero, len 0 and data null,
        // while mMsg still holds the short frame.
        if (msgLength < minMsgLength) {
            String msgStr = msg + "";
            String tip = "msg["
                    + msgStr
                    + "] data.length["
                    + msg.length
                    + "] 小于最小消息字节长度 ["
                    + minMsgLength
                    + "]";
            Logger.sLogger4Machine.info(TAG, tip);
            return;
        }

        int dataLength = msgLength - minMsgLength;

        System.arraycopy(
                msg,
                0,
                this.mFunc,
                0,
                4);
        // The length byte is taken as sent and is never checked against the number of data bytes
        // that follow.
        this.mLen = msg[4];

        // Example: an 8-byte frame gives func = bytes 0..3, len = byte 4 and data = bytes 5..7 (3
        // bytes). A 5-byte frame leaves data null.
        if (dataLength > 0) {
            this.mData = new byte[dataLength];
            System.arraycopy(
                    msg,
                    5,
                    this.mData,
                    0,
                    mData.length
            );
        } else {
            Logger.sLogger4Machine.info(TAG, "msg数据为空");  //消息不包含数据域
        }

    }

    public byte[] getMsg() {
        return mMsg;
    }

    public void setMsg(byte[] msg) {
        this.mMsg = msg;
    }

    public byte[] getFunc() {
        return mFunc;
    }

    public void setFunc(byte[] func) {
        this.mFunc = func;
    }

    public byte getLen() {
        return mLen;
    }

    public void setLen(byte len) {
        this.mLen = len;
    }

    public byte[] getData() {
        return mData;
    }

    public void setData(byte[] data) {
        this.mData = data;
    }

}
