/*
 * Decodes a variable-length response made of a two-byte error code, a status byte, a count byte
 * and that many index bytes, then offers views over it. valueOf parses the payload; getEnErrorCode
 * folds the two error bytes into an int through Tools, getEnErrorCodeDesc turns a positive code
 * into a description plus a bracketed hex rendering, and getOutGoodsFailedIndex converts the
 * stored index bytes into unsigned integers.
 */
package com.taldanix.nt.vendingmachine.model;

import com.taldanix.nt.common.util.BmtErrorCodeUtil;
import com.taldanix.nt.sys.Logger;
import com.taldanix.nt.sys.Tools;

import java.util.ArrayList;
import java.util.List;

public class RspOutGoods {
    private static final String TAG = "RspOutGoods";


    /**
     * 2 ErrCode
     */
    private byte[] errCode = new byte[2];

    /**
     * MchSta
     */
    private byte mchSta;

    /**
     * Raw count byte as received; getOutGoodsFailedCount gives its unsigned 0 to 255 value.
     */
    private byte failedCount;

    /**
     * n byte
     */
    private byte[] failedIndex;


    /**
     * Payloads of 4 bytes or more are accepted, and with exactly 4 failedIndex stays null. When
     * longer, the count at offset 3 is read unsigned and that many bytes are copied from offset 4,
     * e.g. length 6 with data[3]=2 gives data[4] and data[5]; bytes past the count are dropped,
     * and fewer bytes than the count make System.arraycopy throw IndexOutOfBoundsException.
     */
    public static RspOutGoods valueOf(byte[] data) {
        RspOutGoods rspOutGoods = null;
        if (null != data && data.length > 0) {
            int dataLength = data.length;
            if (dataLength < 4) {
                Logger.sLogger4Machine.info(TAG, "dataLength<BmtMsgConstant.DATA.RSP_OUT_GOODS.MIN_RSP_OUT_GOODS_LENGTH:" + dataLength + "<" + 4);
                return rspOutGoods;
            }
            rspOutGoods = new RspOutGoods();
            System.arraycopy(data, 0, rspOutGoods.errCode, 0, 2);
            rspOutGoods.setMchSta(data[2]);
            rspOutGoods.setFailedCount(data[3]);

            if (dataLength > 4) {
                int byteToInt8 = data[3] & 0xff;
                rspOutGoods.failedIndex = new byte[byteToInt8];
                System.arraycopy(data, 4, rspOutGoods.failedIndex, 0, byteToInt8);
            }

        } else {
            Logger.sLogger4Machine.info(TAG, "RspOutGoods valueOf(byte[] data)  null==data||data.length<=0");

        }
        return rspOutGoods;
    }

    public int getEnErrorCode() {
        return Tools.byteToInt16(errCode[1], errCode[0]);
    }

    public String getEnErrorCodeDesc() {
        String errorCodeDesc = "";
        int enErrorCode = getEnErrorCode();
        // Zero or any value not above zero returns the empty string.
        if (enErrorCode > 0) {
            String tempLog = Tools.intToHexStrForShow(enErrorCode);
            errorCodeDesc = BmtErrorCodeUtil.getDescByEnErrorCode(enErrorCode) + ",故障码" + "[" + tempLog + "]";
        }
        return errorCodeDesc;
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

    public byte getFailedCount() {
        return failedCount;
    }

    public int getOutGoodsFailedCount() {
        return failedCount & 0xff;
    }

    public List getOutGoodsFailedIndex() {
        List <Integer> outGoodsFailedIndex = new ArrayList <Integer>();
        int outGoodsFailedCount = getOutGoodsFailedCount();
        // Returns an empty list when the count is zero or failedIndex is null; on a count mismatch
        // it only logs and still walks failedIndex's own length, so the list size follows the
        // bytes actually stored, each masked to 0 to 255.
        if (outGoodsFailedCount > 0 && null != failedIndex) {
            int failedIndexSize = failedIndex.length;
            if (outGoodsFailedCount != failedIndexSize) {
                Logger.sLogger4Machine.info(TAG, "数据不一致 outGoodsFailedCount =[" + outGoodsFailedCount + "] failedIndexSize=[" + failedIndexSize + "]");
            }
            for (int i = 0; i < failedIndexSize; i++) {
                outGoodsFailedIndex.add(failedIndex[i] & 0xff);
            }
        }
        return outGoodsFailedIndex;
    }

    public void setFailedCount(byte failedCount) {
        this.failedCount = failedCount;
    }

    public byte[] getFailedIndex() {
        return failedIndex;
    }

    public void setFailedIndex(byte[] failedIndex) {
        this.failedIndex = failedIndex;
    }
}
