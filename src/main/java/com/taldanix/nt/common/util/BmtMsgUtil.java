/*
 * Builds integers from little-endian byte pairs and quads taken from device messages, splits a
 * short into a low-then-high pair, and turns a two-byte fault code into a description followed by
 * its hex value.
 */
package com.taldanix.nt.common.util;

import com.taldanix.nt.sys.Tools;

public class BmtMsgUtil {

    /**
     * 采用高位字节在后，低位字节在前的顺序。
     * 参数为空或长度不为2时返回 -1。
     */
    public static int getLittleEndianIntByTwoByte(byte[] twoByte) {

        int num = -1;

        if (null != twoByte && twoByte.length == 2) {

            int a = twoByte[0] & 0xFF;
            int b = twoByte[1] & 0xFF;

            // Example: bytes {0x34, 0x12} give 0x1234 = 4660; the result is always 0 to 65535, so
            // -1 only means bad input.
            num = ((b << 8)) | (a);

        }

        return num;
    }

    /**
     * 采用高位字节在后，低位字节在前的顺序。
     * 参数为空或长度不为4时返回 -1。
     */
    public static int getLittleEndianIntByFourByte(byte[] fourByte) {
        int num = -1;

        if (null != fourByte && fourByte.length == 4) {

            int a = fourByte[0] & 0xFF;
            int b = fourByte[1] & 0xFF;
            int c = fourByte[2] & 0xFF;
            int d = fourByte[3] & 0xFF;

            // If the last byte is 0x80 or more the result is negative, and four 0xFF bytes give
            // -1, the same value returned for bad input.
            num = ((d << 24)) | ((c << 16)) | ((b << 8)) | (a);

        }

        return num;
    }

    /**
     * 采用高位字节在后，低位字节在前的顺序。
     */
    public static byte[] getTwoByteByLittleEndianShortInt(short num) {

        byte[] twoByte = new byte[]{0, 0};

        twoByte[0] = DataUtil.getLowByte(num);
        twoByte[1] = DataUtil.getHighByte(num);

        return twoByte;
    }

    /**
     * 获得故障码的int值；参数为空或长度不为2时返回 0。
     */
    public static int getEnErrorCode(byte[] astErrorCode) {
        int ec = 0;

        if (null != astErrorCode && astErrorCode.length == 2) {
            // Byte 1 is passed before byte 0, the same higher-index-first order Location and
            // MacMetaData use with Tools.byteToInt16.
            ec = Tools.byteToInt16(astErrorCode[1], astErrorCode[0]);
        }

        return ec;
    }

    public static boolean hasEnErrorCode(byte[] astErrorCode) {
        // Null or wrongly sized input yields 0 and so false.
        return BmtMsgUtil.getEnErrorCode(astErrorCode) == 0 ? false : true;
    }

    public static String getEnErrorCodeDesc(byte[] astErrorCode) {
        String desc = "";

        int code = getEnErrorCode(astErrorCode);

        // A code of 0 or less, including the 0 returned for bad input, leaves the empty string.
        if (code > 0) {
            String hexString = Tools.intToHexStrForShow(code);

            desc = BmtErrorCodeUtil.getDescByEnErrorCode(
                    code) + ",故障码[" + hexString + "]";
        }

        return desc;
    }
}
