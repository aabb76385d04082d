/*
 * Decodes a device-parameter reply into raw byte fields: a fixed 39-byte block plus a variable
 * area table. It also turns those fields into readable text on demand. valueOf slices the payload
 * at fixed offsets. The *2 getters then render each field: version arrays go through analizeVerID
 * and analizeVerIDWithOutTime into strings like "T-1.2.5", two-byte limits and points go through
 * BmtMsgUtil, and the area count becomes an unsigned int. toString and getCompleteVerInfo are
 * built from these rendered values, so they reflect whatever arrays the setters last installed.
 */
package com.taldanix.nt.vendingmachine.model;

import com.taldanix.nt.common.util.BmtMsgUtil;
import com.taldanix.nt.common.util.DataUtil;
import com.taldanix.nt.sys.Logger;

/**
 * 查询售货机本体参数
 * 应答数据
 * */
public class RspGetDeviceParameter
{

    private static final String TAG = "RspGetDeviceParameter";

    private byte[] deviceId = new byte[10];//售货机设备编号
    private byte[] ipsVer = new byte[4];//IPS版本号
    private byte[] mcsVer = new byte[4];//MCS版本号
    private byte[] pcsVer = new byte[4];//PCS版本号
    private byte[] excsVer = new byte[4];//EXCS版本号
    private byte[] accsVer = new byte[4];//ACCS版本号
    private byte[] rightLimit = new byte[2];//X右限位
    private byte[] topLimit = new byte[2];//Y上限位
    private byte[] popPointX = new byte[2];//取货口中心横坐标
    private byte[] popPointY = new byte[2];//取货口中心纵坐标
    private byte areaCount;//柜体区域个数
    /**
     * Left null when the reported area count is zero; otherwise holds two bytes per area copied
     * from offset 39.
     */
    private byte[] areaPosN;//各区域Y向分步数

    @Override
    public String toString()
    {
        // The device id is rendered as characters and each version as decoded text rather than raw
        // bytes.
        return "RspGetDeviceParameter{" +
                "deviceId=" + getDeviceIdWithComID() +
                ", ipsVer=" + getIpsVer2() +
                ", mcsVer=" + getMcsVer2() +
                ", pcsVer=" + getPcsVer2() +
                ", excsVer=" + getExcsVer2() +
                ", accsVer=" + getAccsVer2() +
                ", rightLimit=" + getRightLimit2() +
                ", topLimit=" + getTopLimit2() +
                ", popPointX=" + getPopPointX2() +
                ", popPointY=" + getPopPointY2() +
                ", areaCount=" + getAreaCount2() +
                ", areaPosN=" + DataUtil.ByteArrToHexString(getAreaPosN()) +
                '}';
    }

    /**
     * Logs and returns null for a null, empty or shorter-than-39-byte payload; bytes beyond the
     * area table are ignored.
     */
    public static RspGetDeviceParameter valueOf(byte[] data)
    {
        RspGetDeviceParameter bmtRspGetDeviceParameter = null;

        if (null != data && data.length > 0)
        {
            int dataLength = data.length;
            if (dataLength < 39)
            {
                Logger.sLogger4Machine.info(TAG, "dataLength<BmtMsgConstant.DATA.RSP_GET_DEVICE_PARAMETER" +
                        ".MIN_RSP_GET_DEVICE_PARAMETER_LENGTH:" + dataLength + "<" + 39);
            }
            else
            {
                bmtRspGetDeviceParameter = new RspGetDeviceParameter();
                // Fixed layout: id at 0-9, five 4-byte versions at 10, 14, 18, 22 and 26, then
                // 2-byte right limit, top limit, pop-point X and Y at 30, 32, 34 and 36. The sum
                // 10 + 5*4 + 4*2 + 1 gives the 39-byte minimum.
                System.arraycopy(data, 0, bmtRspGetDeviceParameter.deviceId, 0, 10);
                System.arraycopy(data, 10, bmtRspGetDeviceParameter.ipsVer, 0, 4);
                System.arraycopy(data, 14, bmtRspGetDeviceParameter.mcsVer, 0, 4);
                System.arraycopy(data, 18, bmtRspGetDeviceParameter.pcsVer, 0, 4);
                System.arraycopy(data, 22, bmtRspGetDeviceParameter.excsVer, 0, 4);
                System.arraycopy(data, 26, bmtRspGetDeviceParameter.accsVer, 0, 4);
                System.arraycopy(data, 30, bmtRspGetDeviceParameter.rightLimit, 0, 2);
                System.arraycopy(data, 32, bmtRspGetDeviceParameter.topLimit, 0, 2);
                System.arraycopy(data, 34, bmtRspGetDeviceParameter.popPointX, 0, 2);
                System.arraycopy(data, 36, bmtRspGetDeviceParameter.popPointY, 0, 2);
                bmtRspGetDeviceParameter.areaCount = data[38];

                // 每个区域占2字节
                int areaPosNLength = (bmtRspGetDeviceParameter.areaCount & 0xFF) * 2;
                if (areaPosNLength > 0)
                {
                    bmtRspGetDeviceParameter.areaPosN = new byte[areaPosNLength];
                    System.arraycopy(data, 39, bmtRspGetDeviceParameter.areaPosN, 0, areaPosNLength);
                }
            }
        }
        else
        {
            Logger.sLogger4Machine.info(TAG, "RspGetDeviceParameter valueOf(byte[] data)  " +
                    "null==data||data.length<=0");
        }
        return bmtRspGetDeviceParameter;
    }

    public byte[] getDeviceId()
    {
        return this.deviceId;
    }

    /**
     * Widens each of the ten id bytes to a char one for one, with no charset decoding, so the text
     * is readable only for ASCII ids.
     */
    public String getDeviceIdWithComID()
    {
        char[] deviceIdChar = new char[10];
        for (int i = 0; i < 10; i++)
        {
            deviceIdChar[i] = (char) this.deviceId[i];
        }
        return String.valueOf(deviceIdChar, 0, 10);
    }

    public void setDeviceId(final byte[] deviceId)
    {
        this.deviceId = deviceId;
    }

    public byte[] getIpsVer()
    {
        return this.ipsVer;
    }

    public String getIpsVer2(){
        return analizeVerID(this.ipsVer);
    }

    public void setIpsVer(final byte[] ipsVer)
    {
        this.ipsVer = ipsVer;
    }

    public byte[] getMcsVer()
    {
        return this.mcsVer;
    }

    public String getMcsVer2(){
        return analizeVerID(this.mcsVer);
    }

    public void setMcsVer(final byte[] mcsVer)
    {
        this.mcsVer = mcsVer;
    }

    public byte[] getPcsVer()
    {
        return this.pcsVer;
    }

    public String getPcsVer2(){
        return analizeVerID(this.pcsVer);
    }

    public void setPcsVer(final byte[] pcsVer)
    {
        this.pcsVer = pcsVer;
    }

    public byte[] getExcsVer()
    {
        return this.excsVer;
    }

    public String getExcsVer2(){
        return analizeVerID(this.excsVer);
    }

    public void setExcsVer(final byte[] excsVer)
    {
        this.excsVer = excsVer;
    }

    public byte[] getAccsVer()
    {
        return this.accsVer;
    }

    public String getAccsVer2(){
        return analizeVerID(this.accsVer);
    }

    public void setAccsVer(final byte[] accsVer)
    {
        this.accsVer = accsVer;
    }

    public byte[] getRightLimit()
    {
        return this.rightLimit;
    }

    /**
     * Two-byte fields are converted by BmtMsgUtil.getLittleEndianIntByTwoByte; the raw getters
     * return the same arrays unconverted.
     */
    public int getRightLimit2(){
        return BmtMsgUtil.getLittleEndianIntByTwoByte(this.rightLimit);
    }

    public void setRightLimit(final byte[] rightLimit)
    {
        this.rightLimit = rightLimit;
    }

    public byte[] getTopLimit()
    {
        return this.topLimit;
    }

    public int getTopLimit2(){
        return BmtMsgUtil.getLittleEndianIntByTwoByte(this.topLimit);
    }

    public void setTopLimit(final byte[] topLimit)
    {
        this.topLimit = topLimit;
    }

    public byte[] getPopPointX()
    {
        return this.popPointX;
    }

    public int getPopPointX2(){
        return BmtMsgUtil.getLittleEndianIntByTwoByte(this.popPointX);
    }

    public void setPopPointX(final byte[] popPointX)
    {
        this.popPointX = popPointX;
    }

    public byte[] getPopPointY()
    {
        return this.popPointY;
    }

    public int getPopPointY2(){
        return BmtMsgUtil.getLittleEndianIntByTwoByte(this.popPointY);
    }

    public void setPopPointY(final byte[] popPointY)
    {
        this.popPointY = popPointY;
    }

    public byte getAreaCount()
    {
        return this.areaCount;
    }

    public int getAreaCount2(){
        // Masking with 0xff reads the count byte as unsigned, matching how valueOf sized the area
        // table.
        return (this.areaCount & 0xff);
    }

    public void setAreaCount(final byte areaCount)
    {
        this.areaCount = areaCount;
    }

    public byte[] getAreaPosN()
    {
        return this.areaPosN;
    }

    public void setAreaPosN(final byte[] areaPosN)
    {
        this.areaPosN = areaPosN;
    }

    /**
     * Joins the five decoded versions with '_' in IPS, MCS, PCS, EXCS, ACCS order. A version array
     * of the wrong length contributes an empty segment.
     */
    public String getCompleteVerInfo(){
        StringBuilder vStr = new StringBuilder();

        vStr.append(getIpsVer2())
                .append('_').append(getMcsVer2())
                .append('_').append(getPcsVer2())
                .append('_').append(getExcsVer2())
                .append('_').append(getAccsVer2());

        return vStr.toString();
    }

    /**
     * Yields an empty string for a null array. For any length other than four it logs and also
     * yields an empty string, so only four-byte arrays produce a version.
     */
    private String analizeVerID(byte[] xVer){
        StringBuilder xVerStr = new StringBuilder();

        if(null != xVer){
            if(xVer.length != 4){
                    Logger.sLogger4Machine.info(TAG,"xVer.length!" +
                            "=BmtMsgConstant.DATA.RSP_GET_DEVICE_PARAMETER.FIELD.IPS_VER.LENGTH:" +
                            xVer.length + "!=" +
                            4
                    );
                }else{
                    // 小端序组成32位版本号
                    int xVerInt =
                        ((xVer[3] & 0xFF) << 24) |
                        ((xVer[2] & 0xFF) << 16) |
                        ((xVer[1] & 0xFF) << 8) |
                        ((xVer[0] & 0xFF) );

                    xVerStr.append(analizeVerIDWithOutTime(xVerInt));
                }
        }

        return xVerStr.toString();
    }

    /**
     * Bit 31 picks the "T-" or "R-" prefix. Bits 28-30, 23-27 and 16-22 then become three
     * dot-separated numbers, and bits 0-15 are not shown. For 0x91050000 this gives T-1.2.5.
     */
    private String analizeVerIDWithOutTime(int xVer){
        StringBuilder sb = new StringBuilder();

            sb.append(((xVer >>> 31) > 0) ? "T-" : "R-");
            // The cast binds before the mask, and each mask is below 0x80, so neither the
            // sign-extended shift nor the byte cast makes a part negative.
            sb.append((byte) (xVer >> 28) & 0x07).append(".");
            sb.append((byte) (xVer >> 23) & 0x1F).append(".");
            sb.append((byte) (xVer >> 16) & 0x7F);

        return sb.toString();
    }
}
