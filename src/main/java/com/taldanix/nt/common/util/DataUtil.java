/*
 * Thin static wrappers over Tools; the short overloads widen to int, so (short) 0xFF80 gives high
 * byte 0xFF and low byte 0x80.
 */
package com.taldanix.nt.common.util;

import com.taldanix.nt.sys.Tools;

public class DataUtil {

    public static byte getLowByte(short num) {
        return Tools.getLowByte(num);
    }

    public static byte getHighByte(short num) {
        return Tools.getHighByte(num);
    }

    /**
     * Null gives an empty string.
     */
    public static String ByteArrToHexString(byte[] bytes) {
        return Tools.bytesToHexString(bytes);
    }
}
