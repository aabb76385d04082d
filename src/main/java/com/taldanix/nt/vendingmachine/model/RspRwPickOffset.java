/*
 * Decodes a 5-byte response into a two-byte error code, a status byte, an opcode byte and a
 * compensation byte. valueOf parses it, logging and returning null for a null, empty or
 * wrong-length payload; getCompensationValue exposes the compensation as an int.
 */
package com.taldanix.nt.vendingmachine.model;

import com.taldanix.nt.sys.Logger;

public class RspRwPickOffset {
    private static final String TAG = "RspRwPickOffset";


    /**
     * 2 ErrCode
     */
    private byte[] errCode = new byte[2];

    /**
     * MchSta
     */
    private byte mchSta;

    /**
     * Opcode
     */
    private byte opcode;

    private byte compensation;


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

    public byte getOpcode() {
        return opcode;
    }

    public void setOpcode(byte opcode) {
        this.opcode = opcode;
    }

    public byte getCompensation() {
        return compensation;
    }
    /**
     * Widening keeps the sign because no 0xff mask is applied, so a stored 0xFE returns -2 and the
     * range is -128 to 127.
     */
    public int getCompensationValue() {
        return compensation;
    }

    public void setCompensation(byte compensation) {
        this.compensation = compensation;
    }

    /**
     * Offsets: 0-1 error code, 2 status, 3 opcode, 4 compensation; the length must be exactly 5,
     * so 4 or 6 bytes return null.
     */
    public static RspRwPickOffset valueOf(byte[] data) {
        RspRwPickOffset rspRwPickOffset = null;
        if (null != data && data.length > 0) {
            int dataLength = data.length;
            if (dataLength != 5) {
                Logger.sLogger4Machine.info(TAG, "dataLength!=BmtMsgConstant.DATA.RSP_RW_PICK_OFFSET.RSP_RW_PICK_OFFSET_LENGTH:" + dataLength + "!=" + 5);
                return rspRwPickOffset;
            }
            rspRwPickOffset = new RspRwPickOffset();
            System.arraycopy(data, 0, rspRwPickOffset.errCode, 0, 2);
            rspRwPickOffset.setMchSta(data[2]);
            rspRwPickOffset.setOpcode(data[3]);
            rspRwPickOffset.setCompensation(data[4]);
        } else {
            Logger.sLogger4Machine.info(TAG, "RspRwPickOffset valueOf(byte[] data)  null==data||data.length<=0");
        }
        return rspRwPickOffset;
    }
}
