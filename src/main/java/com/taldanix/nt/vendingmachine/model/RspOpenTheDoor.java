/*
 * Parses an 8-byte response into a two-byte error code, a status byte, an index byte and four
 * reserved bytes, and carries them as a mutable bean. valueOf is the parsing entry; it logs and
 * returns null for a null, empty or not-8-byte payload, so each caller has to handle null before
 * reading any getter. The constructor taking all fields and the setters allow building an instance
 * without a payload.
 */
package com.taldanix.nt.vendingmachine.model;

import com.taldanix.nt.sys.Logger;

public class RspOpenTheDoor {


    private static final String TAG = "RspOpenTheDoor";


    /**
     * 2 ErrCode
     */
    private byte[] errCode = new byte[2];

    /**
     * MchSta
     */
    private byte mchSta;

    /**
     * Index
     */
    private byte index;


    private byte resvd1;
    private byte resvd2;
    private byte resvd3;
    private byte resvd4;


    public RspOpenTheDoor() {
    }

    /**
     * Keeps a reference to the passed errCode rather than copying it, and checks neither null nor
     * length, so getErrCode hands back exactly what was given.
     */
    public RspOpenTheDoor(byte[] errCode, byte mchSta, byte index, byte resvd1, byte resvd2, byte resvd3, byte resvd4) {
        this.errCode = errCode;
        this.mchSta = mchSta;
        this.index = index;
        this.resvd1 = resvd1;
        this.resvd2 = resvd2;
        this.resvd3 = resvd3;
        this.resvd4 = resvd4;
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

    public byte getResvd4() {
        return resvd4;
    }

    public void setResvd4(byte resvd4) {
        this.resvd4 = resvd4;
    }

    /**
     * Offsets: 0-1 error code copied into the field's own array, 2 status, 3 index, 4 to 7 the
     * reserved bytes in order; the length check runs first so every fixed index read below is in
     * range.
     */
    public static RspOpenTheDoor valueOf(byte[] data) {
        RspOpenTheDoor rspOpenTheDoorValueOf = null;
        if (null != data && data.length > 0) {
            int dataLength = data.length;
            if (dataLength != 8) {
                Logger.sLogger4Machine.info(TAG, "dataLength!=BmtMsgConstant.DATA.RSP_OPEN_THE_DOOR.RSP_OPEN_THE_DOOR_LENGTH:" + dataLength + "!=" + 8);
                return rspOpenTheDoorValueOf;
            }
            rspOpenTheDoorValueOf = new RspOpenTheDoor();
            System.arraycopy(data, 0, rspOpenTheDoorValueOf.errCode, 0, 2);
            rspOpenTheDoorValueOf.setMchSta(data[2]);
            rspOpenTheDoorValueOf.setIndex(data[3]);

            rspOpenTheDoorValueOf.setResvd1(data[4]);
            rspOpenTheDoorValueOf.setResvd2(data[5]);
            rspOpenTheDoorValueOf.setResvd3(data[6]);
            rspOpenTheDoorValueOf.setResvd4(data[7]);


        } else {
            Logger.sLogger4Machine.info(TAG, "RspOpenTheDoor valueOf(byte[] data)  null==data||data.length<=0");
        }
        return rspOpenTheDoorValueOf;
    }


}
