/*
 * Builds the one-byte request body: valueOf returns a new array holding the reserve byte, or 0x00
 * for a null request, and getBytes does the same for this instance.
 */
package com.taldanix.nt.smartwarehouse.pickupcar;

public class ReqGetShelfLocation {
    /**
     * 字段reserve 长度LENGTH: 1
     * index:0 ;
     * 保留字段 1个字节Byte
     * 填 0
     */
    private byte reserve = 0;

    public byte getReserve() {
        return reserve;
    }

    public void setReserve(byte reserve) {
        this.reserve = reserve;
    }

    /**
     * 数据解析打包
     */

    public static byte[] valueOf(final ReqGetShelfLocation reqGetShelfLocation) {
        byte[] dataBuf = new byte[1];
        dataBuf[0] = 0x00;
        if (null != reqGetShelfLocation) {
            dataBuf[0] = reqGetShelfLocation.getReserve();
        }
        return dataBuf;
    }

    public byte[] getBytes() {
        return valueOf(this);
    }
}
