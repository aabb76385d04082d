/*
 * Decodes an 8-byte response body into a 2-byte error code, a status byte, a parameter index and a
 * 4-byte parameter value. The value can also be read as an int through BmtMsgUtil. The static
 * valueOf is the parse entry point. It returns null for null or empty input and for any length
 * other than 8, and logs each of these cases.
 */
package com.taldanix.nt.vendingmachine.ipsmsg.model;

import com.taldanix.nt.common.util.BmtMsgUtil;
import com.taldanix.nt.sys.Logger;

public class RspRwSystemParameter {

    private static final String TAG = "RspRwSystemParameter";

    //ErrCode (2byte)
    private byte[] mErrCode = new byte[2];
    //SystSta(1byte)
    private byte SystSta;
    //index(1byte)
    private byte mIndex;
    //paraValue(4byte)
    private byte[] mParaValue = new byte[4];


    public RspRwSystemParameter() {
    }

    /**
     * Keeps the caller's array by reference; the error code stays two zero bytes and the status
     * stays 0.
     */
    public RspRwSystemParameter(
            byte index,
            byte[] paraValue
    ) {
        this.mIndex = index;
        this.mParaValue = paraValue;
    }

    public byte[] getErrCode() {
        return mErrCode;
    }

    public void setErrCode(byte[] mErrCode) {
        this.mErrCode = mErrCode;
    }

    public byte getSystSta() {
        return SystSta;
    }

    public void setSystSta(byte systSta) {
        SystSta = systSta;
    }

    public byte getIndex() {
        return mIndex;
    }

    public void setIndex(byte index) {
        this.mIndex = index;
    }

    public byte[] getParaValue() {
        return mParaValue;
    }

    public void setParaValue(byte[] paraValue) {
        this.mParaValue = paraValue;
    }

    /**
     * Delegates the 4-byte-to-int conversion to BmtMsgUtil. The bytes used are whichever array was
     * last set by the constructor, the setter or valueOf.
     */
    public int getParaValueOfInt() {
        return BmtMsgUtil.getLittleEndianIntByFourByte(this.mParaValue);
    }


    //byte data[]={0x00,0x00,SystSta,Index,paraValue[0],paraValue[1],paraValue[2],paraValue[3]}
    public static RspRwSystemParameter valueOf(byte[] data) {
        RspRwSystemParameter rspRwSystemParameter = null;
        if (null == data || data.length <= 0) {
            Logger.sLogger4Machine.info(TAG, "RspRwSystemParameter valueOf(byte[] data)"+" "+" null==data||data.length<=0");
            return rspRwSystemParameter;
        }

        int dataLength = data.length;
        int dataFieldLength = 8;

        // The length must be exactly 8, so shorter and longer bodies both yield null rather than a
        // partial parse.
        if (dataLength != dataFieldLength) {
            Logger.sLogger4Machine.info(TAG, "dataLength!=" + "IpsMcsConstant.IPS_MCS_MSG.RSP_R_W_SYSTEM_PARAMETER.FIELD.DATA.DATA_LEN" + ":"+""+dataLength+"!="+dataFieldLength);
            return rspRwSystemParameter;
        }

        // A fresh instance is used so that the copies below land in its own newly allocated 2-byte
        // and 4-byte arrays.
        rspRwSystemParameter = new RspRwSystemParameter();

        System.arraycopy(data, 0, rspRwSystemParameter.mErrCode, 0, rspRwSystemParameter.mErrCode.length);
        rspRwSystemParameter.setSystSta(data[2]);  //SystSta(1byte)
        rspRwSystemParameter.setIndex(data[3]);  //index(1byte)
        // Example: {0, 0, s, i, a, b, c, d} gives errCode {0, 0}, SystSta s, index i and paraValue
        // {a, b, c, d}.
        System.arraycopy(
                data,
                4,
                rspRwSystemParameter.getParaValue(),
                0,
                rspRwSystemParameter.getParaValue().length
        ); //paraValue(4byte)

        return rspRwSystemParameter;
    }
}
