/*
 * Holds a 16-byte sensor reply as eight bytes of digital inputs and eight bytes of analog
 * readings, and turns them into readable status text. valueOf accepts only an exact 16-byte
 * payload. getDigitalSensorsDesc walks all 64 digital bits through getDigitalSensorsBitValue and
 * labels them with getDigitalSensorsBitDesc. getAnalogySensorsDesc pairs the analog bytes into
 * four values and labels them with getAnalogySensorsBitDesc. Each description method returns the
 * labelled lines first, then a newline, then a dump of every value.
 */
package com.taldanix.nt.vendingmachine.model;

import com.taldanix.nt.common.util.BmtMsgUtil;
import com.taldanix.nt.common.util.CommonUtil;
import com.taldanix.nt.sys.Logger;

/**
 * 下位机查询传感器状态
 * 应答数据
 * 下位机传感器的返回值
 * */
public class RspGetSensorState
{

    private static final String TAG = "RspGetSensorState";

    /**
     * Holds 64 on/off inputs, starting at bit 0 of byte 0. Bit index i lives in byte i / 8 at bit
     * i % 8.
     */
    private byte[] digitalSensors = new byte[8];
    /**
     * Holds four two-byte readings, taken from the pairs (0,1), (2,3), (4,5) and (6,7).
     */
    private byte[] analogySensors = new byte[8];

    /**
     * Builds both parts in one pass over the bits: sb collects the labelled lines and sb4All
     * collects every bit.
     */
    public String getDigitalSensorsDesc()
    {
        StringBuffer sb = new StringBuffer();
        StringBuffer sb4All = new StringBuffer();
        // Eight bytes times eight bits gives 64 indices, matching the cases covered by
        // getDigitalSensorsBitDesc.
        int digitalSensorsCount = this.digitalSensors.length * 8;
        int digitalSensorsBitValue = 0;
        String digitalSensorsBitDesc = "";
        for (int i = 0; i < digitalSensorsCount; i++)
        {
            digitalSensorsBitValue = getDigitalSensorsBitValue(i);
            digitalSensorsBitDesc = getDigitalSensorsBitDesc(i);
            // Only bits with a non-empty label get a named line. Sensors are numbered from 1, so
            // bit 0 prints as Ds_1. A set bit prints 开 and a clear bit prints 关.
            if (false == CommonUtil.isEmpty(digitalSensorsBitDesc))
            {
                sb.append("Ds_").append(String.valueOf(i + 1)).append("(" + digitalSensorsBitDesc + ")").append(':').append
                        (digitalSensorsBitValue == 1 ? "开" : "关").append(';').append('\n');
            }
            sb4All.append("Ds_").append(String.valueOf(i + 1)).append(':').append(digitalSensorsBitValue == 1 ? "开" : "关").append
                    (';');
            // The full dump breaks the line after every eighth bit, giving one line per source
            // byte.
            if (0 == ((i + 1) % 8))
            {
                sb4All.append('\n');
            }
        }
        // For digitalSensors[4] = 0x05, bits 32 and 34 are set, so the named part includes
        // Ds_33(门锁锁上):开; and Ds_35(内门关闭):开;.
        return sb.toString() + '\n' + sb4All.toString();
    }

    /**
     * Unlike the digital view, the unlabelled dump has no line breaks between values, only
     * semicolons.
     */
    public String getAnalogySensorsDesc()
    {

        byte[]os = new byte[2];
        int analogySensorsCount = this.analogySensors.length;
        int analogySensorsBitIntValue = 0;
        StringBuffer sb = new StringBuffer();
        StringBuffer sb4All = new StringBuffer();
        String analogySensorsBitDesc = "";
        // Steps by two so each pass reads one byte pair; the fixed eight-byte array gives exactly
        // four passes.
        for (int i = 0; i < analogySensorsCount; i = i + 2)
        {
            os[0] = this.analogySensors[i];
            os[1] = this.analogySensors[i + 1];
            // The pair is decoded by BmtMsgUtil.getLittleEndianIntByTwoByte through the reused
            // two-byte buffer os, which is overwritten on every pass.
            analogySensorsBitIntValue = BmtMsgUtil.getLittleEndianIntByTwoByte(os);
            // Analog sensors are numbered from 0 as i / 2, unlike the 1-based digital numbering.
            // Of indices 0 to 3 only index 0 has a label, so only As_0 gets a named line.
            analogySensorsBitDesc = getAnalogySensorsBitDesc(i / 2);
            if (false == CommonUtil.isEmpty(analogySensorsBitDesc))
            {
                sb.append("As_").append(String.valueOf(i / 2)).append("(" + analogySensorsBitDesc + ")").append(":").append
                        (String.valueOf(analogySensorsBitIntValue)).append(';').append('\n');
            }
            sb4All.append("As_").append(String.valueOf(i / 2)).append(":").append(String.valueOf(analogySensorsBitIntValue)).append
                    (';');
        }
        // If the first pair decodes to 500, the output starts with As_0(压力传感器重量值):500; followed by
        // a newline, then As_0:500;As_1: and so on.
        return sb.toString() + '\n' + sb4All.toString();
    }

    private int getDigitalSensorsBitValue(int bitIndex)
    {
        int byteIndex = 0;
        int offset = 0;
        byteIndex = bitIndex / 8;
        offset = bitIndex % 8;
        // Shifting the byte sign-extends it, but masking with 1 keeps only the bit at offset 0-7,
        // so the result is always 0 or 1.
        return (this.digitalSensors[byteIndex] >> offset) & 1;
    }

    /**
     * Logs and returns null for null, empty or any length other than 16; a valid payload is copied
     * into the instance's own arrays.
     */
    public static RspGetSensorState valueOf(byte[] data)
    {
        RspGetSensorState bmtRspGetSensorState = null;
        if (null != data && data.length > 0)
        {
            int dataLength = data.length;
            if (dataLength != 16)
            {
                Logger.sLogger4Machine.info(TAG, "dataLength!" + "=BmtMsgConstant.DATA.RSP_GET_SENSOR_STATE" +
                        ".RSP_GET_SENSOR_STATE_LENGTH:" + dataLength + "!=" + 16);
            }
            else
            {
                bmtRspGetSensorState = new RspGetSensorState();

                // 前8字节为数字传感器, 后8字节为模拟传感器
                System.arraycopy(data, 0, bmtRspGetSensorState.digitalSensors, 0, 8);
                System.arraycopy(data, 8, bmtRspGetSensorState.analogySensors, 0, 8);
            }
        }
        else
        {
            Logger.sLogger4Machine.info(TAG, "RspGetSensorState valueOf(byte[] data)  null==data||data.length<=0");
        }
        return bmtRspGetSensorState;
    }

    /**
     * Maps a digital bit index to its Chinese label. The labelled bits are 0-5, 16, 18, 20, 32-39
     * and 42. Every other index in 0-63, and any index outside that range, gives an empty string,
     * which the caller treats as unlabelled.
     */
    private static String getDigitalSensorsBitDesc(int bitIndex)
    {
        String digitalSensorsBitDesc = "";
        switch (bitIndex)
        {
            case 0:
                digitalSensorsBitDesc = "左极限位置";
                break;
            case 1:
                digitalSensorsBitDesc = "右极限位置";
                break;
            case 2:
                digitalSensorsBitDesc = "下极限位置";
                break;
            case 3:
                digitalSensorsBitDesc = "上极限位置";
                break;
            case 4:
                digitalSensorsBitDesc = "出货口位置";
                break;
            case 5:
                digitalSensorsBitDesc = "金属感应器";
                break;
            case 6:
                digitalSensorsBitDesc = "";
                break;
            case 7:
                digitalSensorsBitDesc = "";
                break;
            case 8:
                digitalSensorsBitDesc = "";
                break;
            case 9:
                digitalSensorsBitDesc = "";
                break;
            case 10:
                digitalSensorsBitDesc = "";
                break;
            case 11:
                digitalSensorsBitDesc = "";
                break;
            case 12:
                digitalSensorsBitDesc = "";
                break;
            case 13:
                digitalSensorsBitDesc = "";
                break;
            case 14:
                digitalSensorsBitDesc = "";
                break;
            case 15:
                digitalSensorsBitDesc = "";
                break;
            case 16:
                digitalSensorsBitDesc = "伸缩杆是否归位";
                break;
            case 17:
                digitalSensorsBitDesc = "";
                break;
            case 18:
                digitalSensorsBitDesc = "滑块左极限位置";
                break;
            case 19:
                digitalSensorsBitDesc = "";
                break;
            case 20:
                digitalSensorsBitDesc = "光感检测";
                break;
            case 21:
                digitalSensorsBitDesc = "";
                break;
            case 22:
                digitalSensorsBitDesc = "";
                break;
            case 23:
                digitalSensorsBitDesc = "";
                break;
            case 24:
                digitalSensorsBitDesc = "";
                break;
            case 25:
                digitalSensorsBitDesc = "";
                break;
            case 26:
                digitalSensorsBitDesc = "";
                break;
            case 27:
                digitalSensorsBitDesc = "";
                break;
            case 28:
                digitalSensorsBitDesc = "";
                break;
            case 29:
                digitalSensorsBitDesc = "";
                break;
            case 30:
                digitalSensorsBitDesc = "";
                break;
            case 31:
                digitalSensorsBitDesc = "";
                break;
            case 32:
                digitalSensorsBitDesc = "门锁锁上";
                break;
            case 33:
                digitalSensorsBitDesc = "门锁打开";
                break;
            case 34:
                digitalSensorsBitDesc = "内门关闭";
                break;
            case 35:
                digitalSensorsBitDesc = "内门打开";
                break;
            case 36:
                digitalSensorsBitDesc = "防夹手";
                break;
            case 37:
                digitalSensorsBitDesc = "外门打开";
                break;
            case 38:
                digitalSensorsBitDesc = "外门关闭";
                break;
            case 39:
                digitalSensorsBitDesc = "外门接近关闭";
                break;
            case 40:
                digitalSensorsBitDesc = "";
                break;
            case 41:
                digitalSensorsBitDesc = "";
                break;
            case 42:
                digitalSensorsBitDesc = "有手伸入";
                break;
            case 43:
                digitalSensorsBitDesc = "";
                break;
            case 44:
                digitalSensorsBitDesc = "";
                break;
            case 45:
                digitalSensorsBitDesc = "";
                break;
            case 46:
                digitalSensorsBitDesc = "";
                break;
            case 47:
                digitalSensorsBitDesc = "";
                break;
            case 48:
                digitalSensorsBitDesc = "";
                break;
            case 49:
                digitalSensorsBitDesc = "";
                break;
            case 50:
                digitalSensorsBitDesc = "";
                break;
            case 51:
                digitalSensorsBitDesc = "";
                break;
            case 52:
                digitalSensorsBitDesc = "";
                break;
            case 53:
                digitalSensorsBitDesc = "";
                break;
            case 54:
                digitalSensorsBitDesc = "";
                break;
            case 55:
                digitalSensorsBitDesc = "";
                break;
            case 56:
                digitalSensorsBitDesc = "";
                break;
            case 57:
                digitalSensorsBitDesc = "";
                break;
            case 58:
                digitalSensorsBitDesc = "";
                break;
            case 59:
                digitalSensorsBitDesc = "";
                break;
            case 60:
                digitalSensorsBitDesc = "";
                break;
            case 61:
                digitalSensorsBitDesc = "";
                break;
            case 62:
                digitalSensorsBitDesc = "";
                break;
            case 63:
                digitalSensorsBitDesc = "";
                break;
            default:
                break;
        }
        return digitalSensorsBitDesc;
    }

    /**
     * Labels an analog value by its pair index. Only index 0 returns a non-empty label; cases 2, 4
     * and 6 and the default all return an empty string.
     */
    private static String getAnalogySensorsBitDesc(int index)
    {
        String analogySensorsBitDesc = "";
        switch (index)
        {
            case 0:
                analogySensorsBitDesc = "压力传感器重量值";
                break;
            case 2:
                analogySensorsBitDesc = "";
                break;
            case 4:
                analogySensorsBitDesc = "";
                break;
            case 6:
                analogySensorsBitDesc = "";
                break;
            default:
                break;
        }
        return analogySensorsBitDesc;
    }
}
