/*
 * Constants for a serial message link: the baud rate, a byte mask and shift widths, the two
 * goods-drop modes, and the byte offset and length of each message field.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant {
    int BAUD_RATE = 115200;
    /**
     * 0xFF keeps the low eight bits of an int; 8, 16 and 24 are the bit shifts that reach the
     * second, third and fourth byte of a multi-byte value.
     */
    int BYTE_MASK = 0xFF;
    int BYTE_LENGTH = 8;
    int TWO_BYTE_LENGTH = 16;
    int THREE_BYTE_LENGTH = 24;

    // 掉货模式
    interface OUT_GOODS_MODE {
        /** 单始单终 */
        int SINGLE = 0x00;
        /** 多始多终 */
        int MULTIPLE = 0x01;
    }

    /**
     * FCS, CMD_NUM and FUNC take offsets 0 to 2, and no field is given at offset 3, so LEN sits at
     * 4 and data starts at 5.
     */
    interface MSG_FIELD {
        interface FCS { // 校验码域
            /** 起始位置/偏移量 */
            int INDEX = 0;
            /** 单位：字节 */
            int LENGTH = 1;
        }
        interface CMD_NUM { // 命令号域
            /** 起始位置/偏移量 */
            int INDEX = 1;
            /** 单位：字节 */
            int LENGTH = 1;
        }
        interface FUNC { // 功能码/功能命令域
            /** 起始位置/偏移量 */
            int INDEX = 2;
            /** 单位：字节 */
            int LENGTH = 1;
        }
        interface LEN { // 数据长度域
            /** 起始位置/偏移量 */
            int INDEX = 4;
            /** 单位：字节 */
            int LENGTH = 1;
        }
        interface DATA { // 数据域
            /** 起始位置/偏移量 */
            int INDEX = 5;
        }
        interface CRC { // CRC校验码
            /** 单位：字节 */
            int LENGTH = 2;
        }
    }
}
