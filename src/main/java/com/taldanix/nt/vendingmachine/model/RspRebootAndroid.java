/*
 * Maps an 8-byte response onto a two-byte error code, a status byte and five reserved bytes held
 * in a mutable bean. Parsing happens only in valueOf, which logs and returns null for null, empty
 * or wrong-length input instead of throwing; the other constructor and the setters fill fields
 * directly with no length or range checks.
 */
package com.taldanix.nt.vendingmachine.model;

import com.taldanix.nt.sys.Logger;

public class RspRebootAndroid {


    private static final String TAG = "RspRebootAndroid";

    /**
     * Starts as a fresh 2-byte array that valueOf copies into; setErrCode and the full constructor
     * swap in the caller's array, which may have any length.
     */
    private byte[] errCode = new byte[2];
    private byte mchSta;

    private byte resvd1;
    private byte resvd2;
    private byte resvd3;
    private byte resvd4;
    private byte resvd5;


    public RspRebootAndroid() {

    }

    public RspRebootAndroid(byte[] errCode, byte mchSta, byte resvd1, byte resvd2, byte resvd3, byte resvd4, byte resvd5) {
        this.errCode = errCode;
        this.mchSta = mchSta;
        this.resvd1 = resvd1;
        this.resvd2 = resvd2;
        this.resvd3 = resvd3;
        this.resvd4 = resvd4;
        this.resvd5 = resvd5;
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

    public byte getResvd1() {
        return resvd1;
    }

    public void setResvd1(byte resvd1) {
        this.resvd1 = resvd1;
    }

    public byte getResvd2() {
        return resvd2;
    }

    public void setResvd2(byte resvd2) {
        this.resvd2 = resvd2;
    }

    public byte getResvd3() {
        return resvd3;
    }

    public void setResvd3(byte resvd3) {
        this.resvd3 = resvd3;
    }

    public byte getResvd4() {
        return resvd4;
    }

    public void setResvd4(byte resvd4) {
        this.resvd4 = resvd4;
    }

    public byte getResvd5() {
        return resvd5;
    }

    public void setResvd5(byte resvd5) {
        this.resvd5 = resvd5;
    }

    /**
     * Once the exact-length check passes, bytes 0-1 go into errCode and bytes 2 to 7 become the
     * status and the five reserved fields in order, each kept as a signed Java byte, so 0x80 reads
     * back as -128.
     */
    public static RspRebootAndroid valueOf(byte[] data) {
        RspRebootAndroid rspRebootAndroid = null;
        if (null != data && data.length > 0) {
            int dataLength = data.length;
            if (dataLength != 8) {
                Logger.sLogger4Machine.info(TAG, "dataLength!=BmtMsgConstant.DATA.RSP_REBOOT_ANDROID.RSP_REBOOT_ANDROID_LENGTH:" + dataLength + "!=" + 8);
                return rspRebootAndroid;
            }
            rspRebootAndroid = new RspRebootAndroid();
            System.arraycopy(data, 0, rspRebootAndroid.errCode, 0, 2);
            rspRebootAndroid.setMchSta(data[2]);
            rspRebootAndroid.setResvd1(data[3]);
            rspRebootAndroid.setResvd2(data[4]);
            rspRebootAndroid.setResvd3(data[5]);
            rspRebootAndroid.setResvd4(data[6]);
            rspRebootAndroid.setResvd5(data[7]);
        } else {
            Logger.sLogger4Machine.info(TAG, "RspRebootAndroid valueOf(byte[] data)  null==data||data.length<=0");
        }
        return rspRebootAndroid;
    }

}
