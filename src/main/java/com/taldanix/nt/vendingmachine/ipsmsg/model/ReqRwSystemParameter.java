/*
 * Holds a parameter index and a 4-byte value, and packs them into a 5-byte request body {index,
 * value[0], value[1], value[2], value[3]}.
 */
package com.taldanix.nt.vendingmachine.ipsmsg.model;

public class ReqRwSystemParameter {

    /**
     * 1byte
     */
    private byte mIndex;

    /**
     * 4 byte
     */
    private byte[] mParaValue;


    public ReqRwSystemParameter(byte index) {
        //reqRwSystemParameter={index,paraValue};
        this.mIndex = index;
        // With no value given, the value is four zero bytes.
        this.mParaValue = new byte[4];
    }

    public ReqRwSystemParameter(byte index, int orderVolume) {

        //reqRwSystemParameter={index,paraValue};
        this.mIndex = index;

        this.mParaValue = new byte[4];

        //小端模式
        this.mParaValue[0] = (byte) (orderVolume & 0xFF);
        this.mParaValue[1] = (byte) ((orderVolume >> 8) & 0xFF);
        this.mParaValue[2] = (byte) ((orderVolume >> 16) & 0xFF);
        this.mParaValue[3] = (byte) ((orderVolume >> 24) & 0xFF);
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

    public void setParaValue(byte[] para_value) {
        this.mParaValue = para_value;
    }

    /**
     * The whole paraValue is copied from offset 1. A value set longer than 4 bytes overflows the
     * 5-byte buffer and throws. A shorter one leaves trailing zeros.
     */
    public byte[] getBytes() {
        byte[] bytes = new byte[5];
        bytes[0] = getIndex();
        System.arraycopy(

                getParaValue(),
                0,
                bytes,
                1,
                getParaValue().length
        );

        return bytes;

    }

}
