/*
 * Parses a unit test reply of variable length: a two-byte error code, a one-byte cabinet status,
 * and then any remaining bytes as the module's reply packet. valueOf needs at least three bytes;
 * for null, empty or shorter input it logs and returns null.
 */
package com.taldanix.nt.vendingmachine.model;

import com.taldanix.nt.sys.Logger;

/**
 * 单元测试应答
 *
 *
 */
public class RspUnitTest {

    private final static String TAG = "RspUnitTest";

    private byte[] mErrCode = new byte[2];

    private byte mMchSta;

    /**
     * Stays null when the reply has no bytes after the status byte, so callers must check it
     * before use.
     */
    private byte[] mModuleRspPacket;

    public byte[] getErrCode() {
        return mErrCode;
    }

    public void setErrCode(byte[] mErrCode) {
        this.mErrCode = mErrCode;
    }

    public byte getMchSta() {
        return mMchSta;
    }

    public void setMchSta(byte mMchSta) {
        this.mMchSta = mMchSta;
    }

    public byte[] getModuleRspPacket() {
        return mModuleRspPacket;
    }

    public void setModuleRspPacket(byte[] mModuleRspPacket) {
        this.mModuleRspPacket = mModuleRspPacket;
    }

    public static RspUnitTest valueOf(byte[] data) {
        RspUnitTest rspUnitTest = null;

        if (null == data || data.length <= 0) {
            Logger.sLogger4Machine.info(TAG, "RspUnitTest valueOf(byte[] data)  null==data||data.length<=0");
        } else {
            final int dataLength = data.length;
            // Three bytes is the minimum because the error code and status are required; any bytes
            // beyond them are optional payload.
            if (dataLength < 3) {
                Logger.sLogger4Machine.info(TAG, "dataLength<BmtMsgConstant.DATA.RSP_UNIT_TEST.MIN_RSP_UNIT_TEST_LENGTH"
                        + ":" + dataLength + "<" + 3);
            } else {
                rspUnitTest = new RspUnitTest();
                //错误代码2
                System.arraycopy(data, 0, rspUnitTest.mErrCode, 0
                        , 2);
                //货柜状态1
                rspUnitTest.setMchSta(data[2]);
                //模块应答数据包n
                int moduleRspPacketLength = dataLength - 3;
                // For example, a 10-byte input gives a 7-byte packet copied from offset 3, while
                // exactly 3 bytes leaves the packet null but still returns an object with the
                // error code and status set.
                if (moduleRspPacketLength > 0) {
                    rspUnitTest.mModuleRspPacket = new byte[moduleRspPacketLength];
                    System.arraycopy(data, 3,
                            rspUnitTest.mModuleRspPacket, 0, moduleRspPacketLength);
                } else {
                    Logger.sLogger4Machine.info(TAG, "moduleRspPacketLength<=0");
                }
            }
        }

        return rspUnitTest;
    }

}
