/*
 * Parses a fixed six-byte reply into a read/write PopVal response: two error-code bytes, one
 * cabinet-status byte, one opcode byte and two PopVal bytes. Callers pass the raw payload to
 * valueOf, then read the fields through the getters. valueOf logs and returns null for null, empty
 * or wrong-length input. getPopValValue turns the two stored PopVal bytes into an int by passing
 * them to BmtMsgUtil.getLittleEndianIntByTwoByte.
 */
package com.taldanix.nt.vendingmachine.model;

import com.taldanix.nt.common.util.BmtMsgUtil;
import com.taldanix.nt.sys.Logger;

/**
 * 读写PopVal应答
 *
 *
 */
public class RspRwPopVal {

    private final static String TAG = "RspRwPopVal";

    private byte[] errCode = new byte[2];

    private byte mchSta;

    private byte opcode;

    private byte[] popVal = new byte[2];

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

    public byte[] getPopVal() {
        return popVal;
    }

    /**
     * Hands the whole popVal array to the helper, so it relies on the array keeping the two bytes
     * valueOf fills; an array of another size set through setPopVal reaches the helper unchanged.
     */
    public int getPopValValue() {
        return BmtMsgUtil.getLittleEndianIntByTwoByte(popVal);
    }

    public void setPopVal(byte[] popVal) {
        this.popVal = popVal;
    }

    public static RspRwPopVal valueOf(byte[] data) {
        RspRwPopVal rspRwPopVal = null;
        if (null == data || data.length <= 0) {
            Logger.sLogger4Machine.info(TAG, "RspRwPopVal valueOf(byte[] data)  null==data||data.length<=0");
        } else {
            final int dataLength = data.length;
            // Only an exact length of six is accepted, so five or seven bytes both give null after
            // logging; trailing bytes are never silently dropped.
            if (dataLength != 6) {
                Logger.sLogger4Machine.info(TAG, "dataLength!=BmtMsgConstant.DATA.RSP_RW_POP_VAL.RSP_RW_POP_VAL_LENGTH"
                        + ":" + dataLength + "!=" + 6);
            } else {
                rspRwPopVal = new RspRwPopVal();
                // Copies into the arrays the new instance already allocated rather than keeping a
                // reference to data, so later writes to the caller's buffer do not change the
                // result.
                System.arraycopy(data, 0, rspRwPopVal.errCode, 0,
                        2);
                rspRwPopVal.setMchSta(data[2]);
                rspRwPopVal.setOpcode(data[3]);
                System.arraycopy(data, 4, rspRwPopVal.popVal, 0,
                        2);
            }
        }
        return rspRwPopVal;
    }
}
