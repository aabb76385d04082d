/*
 * Parses the device-parameter response into raw byte fields at fixed offsets, followed by a
 * variable run of area position bytes, and offers getters that decode them. The getters ending in
 * 2 turn the 4-byte version fields into T- or R- dotted strings and the 2-byte fields into ints
 * through BmtMsgUtil, and getCompleteVerInfo joins all five versions. valueOf is the only parser
 * here; setters replace fields without checking lengths.
 */
package com.taldanix.nt.smartwarehouse.pickupcar;

import com.taldanix.nt.common.util.BmtMsgUtil;
import com.taldanix.nt.sys.Logger;

public class RspGetDeviceParameter {
    private final static String TAG = "RspGetDeviceParameter";
    // index 0
    private byte[] deviceId = new byte[10];
    // index 10
    private byte[] ipsVer = new byte[4];
    // index 14
    private byte[] mcsVer = new byte[4];
    // index 18
    private byte[] pcsVer = new byte[4];
    // index 22
    private byte[] excsVer = new byte[4];
    // index 26
    private byte[] accsVer = new byte[4];
    // index 30
    private byte[] rightLimit = new byte[2];
    // index 32
    private byte[] topLimit = new byte[2];
    // index 34
    private byte[] popPointX = new byte[2];
    // index 36
    private byte[] popPointY = new byte[2];
    // index 38
    private byte areaCount;
    // index 39
    private byte[] areaPosN;

    /**
     * Returns null for null, empty or shorter than 39-byte input; otherwise copies each field at
     * the offset noted on it, advancing index by the field width.
     */
    public static RspGetDeviceParameter valueOf(final byte[] data) {
        RspGetDeviceParameter rspGetDeviceParameter = null;
        do {
            if (null == data || data.length <= 0) {
                Logger.sLogger4Machine.info(TAG, "RspGetDeviceParameter valueOf(byte[] data)  null==data||data.length<=0");
                break;
            }
            int dataLength = data.length;
            // 39 bytes cover every fixed field up to and including the area count at index 38.
            if (dataLength < 39) {
                Logger.sLogger4Machine.info(TAG, "dataLength<PickUpCarConstant.DATA.RSP_GET_DEVICE_PARAMETER.MIN_RSP_GET_DEVICE_PARAMETER_LENGTH:" + dataLength + "<" + 39);
                break;
            }
            rspGetDeviceParameter = new RspGetDeviceParameter();

            int index = 0;
            System.arraycopy(data, index, rspGetDeviceParameter.deviceId, 0, 10);
            index += 10;
            System.arraycopy(data, index, rspGetDeviceParameter.ipsVer, 0, 4);
            index += 4;
            System.arraycopy(data, index, rspGetDeviceParameter.mcsVer, 0, 4);
            index += 4;
            System.arraycopy(data, index, rspGetDeviceParameter.pcsVer, 0, 4);
            index += 4;
            System.arraycopy(data, index, rspGetDeviceParameter.excsVer, 0, 4);
            index += 4;
            System.arraycopy(data, index, rspGetDeviceParameter.accsVer, 0, 4);
            index += 4;
            System.arraycopy(data, index, rspGetDeviceParameter.rightLimit, 0, 2);
            index += 2;
            System.arraycopy(data, index, rspGetDeviceParameter.topLimit, 0, 2);
            index += 2;
            System.arraycopy(data, index, rspGetDeviceParameter.popPointX, 0, 2);
            index += 2;
            System.arraycopy(data, index, rspGetDeviceParameter.popPointY, 0, 2);
            index += 2;
            rspGetDeviceParameter.areaCount = data[38];
            index += 1;

            int areaPosNLength = 0x0000;
            // The mask reads the count as unsigned before doubling: a count byte of 3 gives 6
            // bytes copied from index 39, and 0xFF gives 510.
            areaPosNLength = (data[38] & 0xFF) * 2;
            // With a zero count, areaPosN stays null rather than becoming an empty array.
            if (areaPosNLength > 0) {
                rspGetDeviceParameter.areaPosN = new byte[areaPosNLength];
                System.arraycopy(data, index, rspGetDeviceParameter.areaPosN, 0, areaPosNLength);
            }

        } while (false);
        return rspGetDeviceParameter;
    }

    public byte[] getDeviceId() {
        return deviceId;
    }

    /**
     * 将10字节的设备ID逐字节转为字符串
     */
    public String getDeviceIdWithComID() {
        // Each byte is cast straight to a char with no charset decoding, and the string always has
        // 10 characters, including any zero bytes.
        char[] idCharBuf = new char[10];
        for (int i = 0; i < 10; i++) {
            idCharBuf[i] = (char) deviceId[i];
        }
        return String.valueOf(idCharBuf, 0, 10);
    }

    /**
     * Stores the caller's array as is; getDeviceIdWithComID reads its first 10 bytes.
     */
    public void setDeviceId(byte[] deviceId) {
        this.deviceId = deviceId;
    }

    public byte[] getIpsVer() {
        return ipsVer;
    }

    /**
     * Returns an empty string when ipsVer is null or not exactly 4 bytes long.
     */
    public String getIpsVer2() {
        return analizeVerID(ipsVer);
    }

    public void setIpsVer(byte[] ipsVer) {
        this.ipsVer = ipsVer;
    }

    public byte[] getMcsVer() {
        return mcsVer;
    }

    public String getMcsVer2() {
        return analizeVerID(mcsVer);
    }

    public void setMcsVer(byte[] mcsVer) {
        this.mcsVer = mcsVer;
    }

    public byte[] getPcsVer() {
        return pcsVer;
    }

    public String getPcsVer2() {
        return analizeVerID(pcsVer);
    }

    public void setPcsVer(byte[] pcsVer) {
        this.pcsVer = pcsVer;
    }

    public byte[] getExcsVer() {
        return excsVer;
    }

    public String getExcsVer2() {
        return analizeVerID(excsVer);
    }

    public void setExcsVer(byte[] excsVer) {
        this.excsVer = excsVer;
    }

    public byte[] getAccsVer() {
        return accsVer;
    }

    public String getAccsVer2() {
        return analizeVerID(accsVer);
    }

    public void setAccsVer(byte[] accsVer) {
        this.accsVer = accsVer;
    }

    public byte[] getRightLimit() {
        return rightLimit;
    }

    public int getRightLimit2() {
        int value = 0;

        // Turning the two bytes into an int is left to BmtMsgUtil; topLimit and both pop point
        // coordinates go through the same call.
        value = BmtMsgUtil.getLittleEndianIntByTwoByte(rightLimit);
        return value;
    }

    public void setRightLimit(byte[] rightLimit) {
        this.rightLimit = rightLimit;
    }

    public byte[] getTopLimit() {
        return topLimit;
    }

    public int getTopLimit2() {
        int value = 0;

        value = BmtMsgUtil.getLittleEndianIntByTwoByte(topLimit);
        return value;
    }

    public void setTopLimit(byte[] topLimit) {
        this.topLimit = topLimit;
    }

    public byte[] getPopPointX() {
        return popPointX;
    }

    public int getPopPointX2() {
        int value = 0;

        value = BmtMsgUtil.getLittleEndianIntByTwoByte(popPointX);
        return value;
    }

    public void setPopPointX(byte[] popPointX) {
        this.popPointX = popPointX;
    }

    public byte[] getPopPointY() {
        return popPointY;
    }

    public int getPopPointY2() {
        int value = 0;

        value = BmtMsgUtil.getLittleEndianIntByTwoByte(popPointY);
        return value;
    }

    public void setPopPointY(byte[] popPointY) {
        this.popPointY = popPointY;
    }

    public byte getAreaCount() {
        return areaCount;
    }

    public int getAreaCount2() {
        // The mask gives the count as 0 to 255, so a raw byte of -1 reads as 255.
        return 0x00FF & areaCount;
    }

    public void setAreaCount(byte areaCount) {
        this.areaCount = areaCount;
    }

    public byte[] getAreaPosN() {
        return areaPosN;
    }

    public void setAreaPosN(byte[] areaPosN) {
        this.areaPosN = areaPosN;
    }

    /**
     * A version that fails to format adds an empty slot, so the string keeps its four underscores,
     * for example R-1.5.5__R-1.5.5_R-1.5.5_R-1.5.5.
     */
    public String getCompleteVerInfo() {
        return getIpsVer2() + '_' + getMcsVer2() + '_' + getPcsVer2() + '_' + getExcsVer2() + '_' + getAccsVer2();
    }

    /**
     * 解析版本号
     *
     * @param xVer 4字节小端版本号
     * @return 版本号字符串
     */
    private String analizeVerID(byte[] xVer) {
        StringBuilder builder = new StringBuilder();
        do {
            if (null == xVer) {
                break;
            }
            // A wrong length is logged and, like null, leaves the builder empty.
            if (xVer.length != 4) {
                Logger.sLogger4Machine.info(TAG, "xVer.length!=PickUpCarConstant.DATA.RSP_GET_DEVICE_PARAMETER.FIELD.IPS_VER.LENGTH:" + xVer.length + "!=" + 4);
                break;
            }
            int xVer2 = 0x0000;
            // Byte 3 fills the top 8 bits and byte 0 the lowest, each masked against sign
            // extension; for example {0x00, 0x00, 0x85, 0x12} becomes 0x12850000.
            xVer2 = (xVer[3] & 0x00FF) << 24;
            xVer2 = xVer2 | (xVer[2] & 0x00FF) << 16;
            xVer2 = xVer2 | (xVer[1] & 0x00FF) << 8;
            xVer2 = xVer2 | (xVer[0] & 0x00FF);
            builder.append(analizeVerIDWithOutTime(xVer2));
        } while (false);
        return builder.toString();
    }

    /**
     * Bit 31 picks the T- or R- prefix, then bits 28-30, 23-27 and 16-22 give the three dotted
     * numbers, and the low 16 bits are not shown. Example: 0x12850000 has bit 31 clear, 1 in bits
     * 28-30, 5 in bits 23-27 and 5 in bits 16-22, giving R-1.5.5.
     */
    private String analizeVerIDWithOutTime(int value) {
        StringBuilder builder = new StringBuilder();
        builder.append(value >>> 31 > 0 ? "T-" : "R-");
        // The cast binds before the mask, and each mask keeps at most 7 low bits, so any sign
        // extension from the byte cast is discarded.
        builder.append((byte) (value >> 28) & 0x07).append('.');
        builder.append((byte) (value >> 23) & 0x001F).append('.');
        builder.append((byte) (value >> 16) & 0x007F);
        return builder.toString();
    }

}
