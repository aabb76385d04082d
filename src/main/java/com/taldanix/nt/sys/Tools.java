/*
 * Static helpers: caluCRC drives addCRC and checkCRC, which treat the last two bytes of a frame as
 * its check code, and the hex helpers build on byte2Hex, getHighByte and getLowByte for logs and
 * test data.
 */
package com.taldanix.nt.sys;

/**
 * 通用工具：帧校验码（CRC-16，多项式 0xA001，低位在前发送）、字节与十六进制文本的转换。
 */
public class Tools {

    /**
     * 从 crc 继续，计算 data 前 len 个字节的 CRC-16；从 0 开始即为一段数据的校验码。
     */
    public static char caluCRC(char crc, byte[] data, int len) {
        // Working in an int keeps the value unsigned; it never exceeds 0xFFFF, since it starts
        // from a char and only XORs and right shifts follow.
        int value = crc;
        // len must not exceed data.length; a len of 0 or less returns crc unchanged.
        for (int i = 0; i < len; i++) {
            // The mask stops a negative byte from sign-extending into the high bits.
            value ^= data[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                value = ((value & 1) != 0) ? (value >>> 1) ^ 0xA001 : value >>> 1;
            }
        }
        return (char) value;
    }

    /**
     * 把除最后两个字节外全部数据的校验码写入最后两个字节（低位在前），返回同一个数组。
     */
    public static byte[] addCRC(byte[] frame) {
        // The frame needs at least two bytes; a shorter one makes the index negative and throws.
        char crc = caluCRC((char) 0, frame, frame.length - 2);
        frame[frame.length - 2] = getLowByte(crc);
        frame[frame.length - 1] = getHighByte(crc);
        return frame;
    }

    /**
     * 最后两个字节是否为前面数据的校验码。
     */
    public static boolean checkCRC(byte[] frame) {
        // A two-byte frame is checked against the CRC of no data, which is 0, so only {0, 0}
        // passes.
        if (frame == null || frame.length < 2) {
            return false;
        }
        char crc = caluCRC((char) 0, frame, frame.length - 2);
        return frame[frame.length - 2] == getLowByte(crc) && frame[frame.length - 1] == getHighByte(crc);
    }

    /**
     * 由高、低字节组成无符号的 16 位数值。
     */
    public static int byteToInt16(byte high, byte low) {
        // Masking keeps each byte unsigned: high 0xFF and low 0x01 give 0xFF01 (65281), not a
        // negative number.
        return ((high & 0xFF) << 8) | (low & 0xFF);
    }

    public static byte getLowByte(int value) {
        return (byte) value;
    }

    public static byte getHighByte(int value) {
        // Only bits 8 to 15 survive the cast: 0x4601 gives 0x46 here and 0x01 from getLowByte.
        return (byte) (value >> 8);
    }

    /**
     * 16 位数值的显示形式，高字节在前，字节间以空格分隔，如 0x4601 显示为 "46 01"。
     */
    public static String intToHexStrForShow(int value) {
        return byte2Hex(getHighByte(value)) + " " + byte2Hex(getLowByte(value));
    }

    public static String byte2Hex(byte b) {
        // (byte) -1 prints as "FF", and values below 0x10 get a leading zero, so 0x05 prints as
        // "05".
        return String.format("%02X", b & 0xFF);
    }

    public static String bytesToHexString(byte[] bytes) {
        // Null becomes the empty string instead of throwing.
        return bytes == null ? "" : bytesToHexString(bytes, 0, bytes.length);
    }

    /**
     * 从 start 开始 len 个字节的十六进制文本，字节间以空格分隔。
     */
    public static String bytesToHexString(byte[] bytes, int start, int len) {
        StringBuilder sb = new StringBuilder();
        // There is no bounds check: start + len past the array end throws, and a len of 0 gives
        // "".
        for (int i = start; i < start + len; i++) {
            if (i > start) {
                sb.append(' ');
            }
            sb.append(byte2Hex(bytes[i]));
        }
        return sb.toString();
    }

    /**
     * 十六进制文本转为字节数组，空白字符被忽略。
     */
    public static byte[] hexStringToBytes(String hex) {
        if (hex == null) {
            return null;
        }
        // Spaces from bytesToHexString are stripped, so its output converts back: "46 01" gives
        // {0x46, 0x01}.
        String s = hex.replaceAll("\\s", "");
        // Integer division drops a final odd digit, and any pair that is not hex makes parseInt
        // throw NumberFormatException.
        byte[] bytes = new byte[s.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
