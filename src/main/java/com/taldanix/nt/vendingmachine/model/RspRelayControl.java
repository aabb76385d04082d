/*
 * Decodes an 8-byte response into an error code pair, a status byte, area and relay indexes, an
 * action, a reset time and a reserved byte. valueOf does the parsing and returns null, with a log
 * entry, for null, empty or wrong-length input; getEnErrorCode merges the two error bytes through
 * Tools and hasErrorCode reports whether that merged value is non-zero.
 */
package com.taldanix.nt.vendingmachine.model;

import com.taldanix.nt.sys.Logger;
import com.taldanix.nt.sys.Tools;

public class RspRelayControl {

    private static final String TAG = "RspRelayControl";

    private byte[] errCode = new byte[2];
    private byte mchSta;

    private byte areaIndex;
    private byte relayIndex;
    private byte action;
    private byte resetTime;
    /**
     * 预留字段
     */
    private byte reserved;

    public byte[] getErrCode() {
        return errCode;
    }

    public int getEnErrorCode() {
        // The second error byte is passed first and the first byte second; a null or shorter
        // errCode set through setErrCode makes this throw.
        return Tools.byteToInt16(errCode[1], errCode[0]);
    }

    public boolean hasErrorCode() {
        // Any non-zero result counts, negative included; only a merged value of exactly 0 returns
        // false.
        return 0 != getEnErrorCode();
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

    public byte getAreaIndex() {
        return areaIndex;
    }

    public void setAreaIndex(byte areaIndex) {
        this.areaIndex = areaIndex;
    }

    public byte getRelayIndex() {
        return relayIndex;
    }

    public void setRelayIndex(byte relayIndex) {
        this.relayIndex = relayIndex;
    }

    public byte getAction() {
        return action;
    }

    public void setAction(byte action) {
        this.action = action;
    }

    public byte getResetTime() {
        return resetTime;
    }

    public void setResetTime(byte resetTime) {
        this.resetTime = resetTime;
    }

    public byte getReserved() {
        return reserved;
    }

    public void setReserved(byte reserved) {
        this.reserved = reserved;
    }

    /**
     * Offsets 0-1 error code, 2 status, 3 area index, 4 relay index, 5 action, 6 reset time, 7
     * reserved; values are stored as signed bytes with no range check.
     */
    public static RspRelayControl valueOf(byte[] data) {
        RspRelayControl rspRelayControl = null;
        if (null != data && data.length > 0) {
            int dataLength = data.length;
            if (dataLength != 8) {
                Logger.sLogger4Machine.info(TAG, "dataLength!=BmtMsgConstant.DATA.RSP_RELAY_CONTROL.RSP_RELAY_CONTROL_LENGTH:" + dataLength + "!=" + 8);
                return rspRelayControl;
            }
            rspRelayControl = new RspRelayControl();
            System.arraycopy(data, 0, rspRelayControl.errCode, 0, 2);
            rspRelayControl.setMchSta(data[2]);
            rspRelayControl.setAreaIndex(data[3]);
            rspRelayControl.setRelayIndex(data[4]);
            rspRelayControl.setAction(data[5]);
            rspRelayControl.setResetTime(data[6]);
            rspRelayControl.setReserved(data[7]);
        } else {
            Logger.sLogger4Machine.info(TAG, "RspRelayControl valueOf(byte[] data)  null==data||data.length<=0");
        }
        return rspRelayControl;
    }
}
