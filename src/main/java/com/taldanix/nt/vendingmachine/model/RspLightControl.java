/*
 * Holds the decoded fields of an 8-byte response: a two-byte error code followed by six single
 * bytes (status, action, index and three reserved bytes). valueOf builds an instance from a raw
 * payload and, after logging, returns null for a null, empty or wrong-length array; the
 * all-argument constructor and the setters let code build or change one directly. No field is
 * interpreted here, so each byte keeps Java's signed range, e.g. 0xFF reads back as -1.
 */
package com.taldanix.nt.vendingmachine.model;

import com.taldanix.nt.sys.Logger;

public class RspLightControl {

    private static final String TAG = "RspLightControl";

    private byte[] errCode = new byte[2];
    private byte mchSta;

    private byte action;
    private byte index;
    private byte resvd1;
    private byte resvd2;
    private byte resvd3;

    public RspLightControl() {
    }

    /**
     * Stores the given errCode array by reference, so later changes to that array show through
     * getErrCode.
     */
    public RspLightControl(byte[] errCode, byte mchSta, byte action, byte index, byte resvd1, byte resvd2, byte resvd3) {
        this.errCode = errCode;
        this.mchSta = mchSta;
        this.action = action;
        this.index = index;
        this.resvd1 = resvd1;
        this.resvd2 = resvd2;
        this.resvd3 = resvd3;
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

    public byte getAction() {
        return action;
    }

    public void setAction(byte action) {
        this.action = action;
    }

    public byte getIndex() {
        return index;
    }

    public void setIndex(byte index) {
        this.index = index;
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

    /**
     * Any length other than exactly 8, such as 7 or 9, is rejected whole rather than padded or
     * truncated; on success bytes 0-1 are copied into the preallocated errCode and bytes 2 to 7
     * map in order to the six single-byte fields.
     */
    public static RspLightControl valueOf(byte[] data) {
        RspLightControl rspLightControl = null;
        if (null != data && data.length > 0) {
            int dataLength = data.length;
            if (dataLength != 8) {
                Logger.sLogger4Machine.info(TAG, "dataLength!=BmtMsgConstant.DATA.RSP_LIGHT_CONTROL.RSP_LIGHT_CONTROL_LENGTH:" + dataLength + "!=" + 8);
                return rspLightControl;
            }
            rspLightControl = new RspLightControl();
            System.arraycopy(data, 0, rspLightControl.errCode, 0, 2);
            rspLightControl.setMchSta(data[2]);
            rspLightControl.setAction(data[3]);
            rspLightControl.setIndex(data[4]);
            rspLightControl.setResvd1(data[5]);
            rspLightControl.setResvd2(data[6]);
            rspLightControl.setResvd3(data[7]);

        } else {
            Logger.sLogger4Machine.info(TAG, "RspLightControl valueOf(byte[] data)  null==data||data.length<=0");
        }
        return rspLightControl;
    }


}
