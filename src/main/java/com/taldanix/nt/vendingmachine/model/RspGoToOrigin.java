/*
 * Decodes a fixed 7-byte response payload into a holder of a two-byte error code, a status byte
 * and two two-byte distance fields, exposed through plain getters and setters. valueOf is the only
 * parser; it logs and returns null when the payload is null, empty or not exactly 7 bytes long, so
 * callers must check for null before reading any field.
 */
package com.taldanix.nt.vendingmachine.model;

import com.taldanix.nt.sys.Logger;

public class RspGoToOrigin {


    private static final String TAG = "RspGoToOrigin";

    /**
     * Allocated up front so valueOf can copy into it; setErrCode replaces the array itself rather
     * than copying into it.
     */
    private byte[] errCode = new byte[2];
    private byte mchSta;

    /**
     * 距离原点的误差距离
     */
    private byte[] errDistanceX = new byte[2];
    private byte[] errDistanceY = new byte[2];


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

    public byte[] getErrDistanceX() {
        return errDistanceX;
    }

    public void setErrDistanceX(byte[] errDistanceX) {
        this.errDistanceX = errDistanceX;
    }

    public byte[] getErrDistanceY() {
        return errDistanceY;
    }

    public void setErrDistanceY(byte[] errDistanceY) {
        this.errDistanceY = errDistanceY;
    }

    /**
     * Layout by offset: 0-1 error code, 2 status, 3-4 X distance, 5-6 Y distance; the two-byte
     * fields stay as raw byte pairs with no byte order applied here.
     */
    public static RspGoToOrigin valueOf(byte[] data) {
        RspGoToOrigin rspGoToOrigin = null;
        if (null != data && data.length > 0) {
            int dataLength = data.length;
            if (dataLength != 7) {
                Logger.sLogger4Machine.info(TAG, "dataLength!=BmtMsgConstant.DATA.RSP_GO_TO_ORIGIN.RSP_GO_TO_ORIGIN_LENGTH:" + dataLength + "!=" + 7);
                return rspGoToOrigin;
            }
            rspGoToOrigin = new RspGoToOrigin();
            System.arraycopy(data, 0, rspGoToOrigin.errCode, 0, 2);
            rspGoToOrigin.setMchSta(data[2]);
            System.arraycopy(data, 3, rspGoToOrigin.errDistanceX, 0, 2);
            System.arraycopy(data, 5, rspGoToOrigin.errDistanceY, 0, 2);
        } else {
            Logger.sLogger4Machine.info(TAG, "RspGoToOrigin valueOf(byte[] data)  null==data||data.length<=0");
        }
        return rspGoToOrigin;
    }

}
