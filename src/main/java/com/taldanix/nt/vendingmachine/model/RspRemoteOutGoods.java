/*
 * Reads a 4-byte response into a two-byte error code, a status byte and one reserved byte. valueOf
 * logs and returns null when the payload is null, empty or any length other than 4, so callers
 * have to check for null; the three-argument constructor and the setters build an instance
 * directly.
 */
package com.taldanix.nt.vendingmachine.model;

import com.taldanix.nt.sys.Logger;

public class RspRemoteOutGoods {
    private static final String TAG = "RspRemoteOutGoods";
    /**
     * 2 ErrCode
     */
    private byte[] errCode = new byte[2];
    /**
     * MchSta
     */
    private byte mchSta;

    private byte reserved;

    public RspRemoteOutGoods() {

    }

    /**
     * Stores errCode by reference without a length check.
     */
    public RspRemoteOutGoods(byte[] errCode, byte mchSta, byte reserved) {
        this.errCode = errCode;
        this.mchSta = mchSta;
        this.reserved = reserved;
    }

    public byte[] getErrCode() {
        return errCode;
    }

    public void setErrCode(byte[] errCode) {
        this.errCode = errCode;
    }

    public byte getMchSta() {
        return mchSta;
    }

    public void setMchSta(byte mchSta) {
        this.mchSta = mchSta;
    }

    public byte getReserved() {
        return reserved;
    }

    public void setReserved(byte reserved) {
        this.reserved = reserved;
    }

    /**
     * Bytes 0-1 are copied into the preallocated errCode, byte 2 is the status and byte 3 the
     * reserved field; a 5-byte payload is rejected, not truncated.
     */
    public static RspRemoteOutGoods valueOf(byte[] data) {
        RspRemoteOutGoods rspRemoteOutGoods = null;
        if (null != data && data.length > 0) {
            int dataLength = data.length;
            if (dataLength != 4) {
                Logger.sLogger4Machine.info(TAG, "dataLength!=BmtMsgConstant.DATA.RSP_REMOTE_OUT_GOODS.DATA_LEN:" + dataLength + "!=" + 4);
                return rspRemoteOutGoods;
            }
            rspRemoteOutGoods = new RspRemoteOutGoods();
            System.arraycopy(data, 0, rspRemoteOutGoods.errCode, 0, 2);
            rspRemoteOutGoods.setMchSta(data[2]);
            rspRemoteOutGoods.setReserved(data[3]);
        } else {
            Logger.sLogger4Machine.info(TAG, "RspRemoteOutGoods valueOf(byte[] data)  null==data||data.length<=0");
        }
        return rspRemoteOutGoods;
    }

}
