/*
 * Decodes a seven-byte temperature/humidity control reply into an object holding the error code,
 * cabinet status, opcode, area index, current temperature and set temperature. valueOf checks the
 * length and fills the fields by fixed offset, returning null when the input is missing or not
 * exactly seven bytes. The six-argument constructor takes the same fields for building an instance
 * directly. Both temperatures are stored as signed bytes, and the getters ending in 2 return their
 * unsigned values.
 */
package com.taldanix.nt.vendingmachine.model;

import com.taldanix.nt.sys.Logger;

/**
 * 温湿度控制应答
 *
 *
 */
public class RspTempHumidityControl {

    private final static String TAG = "RspTempHumidityControl";

    public RspTempHumidityControl() {

    }

    public RspTempHumidityControl(byte mchSta, byte[] errCode, byte opcode, byte areaIndex,
                                  byte tempValue, byte setTempValue) {
        this.mchSta = mchSta;
        // Stores the given array reference itself, so the caller and this object share it; passing
        // null replaces the default two-byte array with null.
        this.errCode = errCode;
        this.opcode = opcode;
        this.areaIndex = areaIndex;
        this.tempValue = tempValue;
        this.setTempValue = setTempValue;
    }

    private byte[] errCode = new byte[2];

    private byte mchSta;

    private byte opcode;

    private byte areaIndex;

    private byte tempValue;

    private byte setTempValue;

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

    public byte getAreaIndex() {
        return areaIndex;
    }

    public void setAreaIndex(byte areaIndex) {
        this.areaIndex = areaIndex;
    }

    public byte getTempValue() {
        return tempValue;
    }

    /**
     * Masking with 0xff reads the byte as unsigned: a stored (byte) 0xC8, which getTempValue
     * returns as -56, comes out here as 200, so results range from 0 to 255.
     */
    public int getTempValue2() {
        return tempValue & 0xff;
    }

    public void setTempValue(byte tempValue) {
        this.tempValue = tempValue;
    }

    public byte getSetTempValue() {
        return setTempValue;
    }

    /**
     * Same unsigned conversion as getTempValue2, applied to the set temperature.
     */
    public int getSetTempValue2() {
        return setTempValue & 0xff;
    }

    public void setSetTempValue(byte setTempValue) {
        this.setTempValue = setTempValue;
    }

    public static RspTempHumidityControl valueOf(byte[] data) {
        RspTempHumidityControl rspTempHumidityControl = null;
        if (null == data || data.length <= 0) {
            Logger.sLogger4Machine.info(TAG, "RspTempHumidityControl valueOf(byte[] data)  null==data||data.length<=0");
        } else {
            final int dataLength = data.length;
            // Length must be exactly seven: offsets 0 and 1 hold the error code, 2 the status, 3
            // the opcode, 4 the area index, 5 the current temperature and 6 the set temperature.
            if (dataLength != 7) {
                Logger.sLogger4Machine.info(TAG, "dataLength!=BmtMsgConstant.DATA.RSP_TEMP_HUMIDITY_CONTROL.RSP_TEMP_HUMIDITY_CONTROL_LENGTH"
                        + ":" + dataLength + "!=" + 7);
            } else {
                rspTempHumidityControl = new RspTempHumidityControl();
                // Copies into the instance's own two-byte array, so the result shares no data with
                // the caller's buffer.
                System.arraycopy(data, 0, rspTempHumidityControl.errCode, 0,
                        2);
                rspTempHumidityControl.setMchSta(data[2]);
                rspTempHumidityControl.setOpcode(data[3]);
                rspTempHumidityControl.setAreaIndex(data[4]);
                rspTempHumidityControl.setTempValue(data[5]);
                rspTempHumidityControl.setSetTempValue(data[6]);
            }
        }
        return rspTempHumidityControl;
    }
}
