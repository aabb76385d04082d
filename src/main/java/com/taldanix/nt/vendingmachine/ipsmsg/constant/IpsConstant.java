/*
 * Layout and code values of IPS messages. MSG_FIELD gives byte offsets: four function bytes (frame
 * base info, parameter, command, reserved), then a one-byte length at offset 4, then data from
 * offset 5. MSG_CONSTANT gives the byte values that fill those function bytes.
 */
package com.taldanix.nt.vendingmachine.ipsmsg.constant;

public interface IpsConstant {
    /**
     * MIN_MSG_LENGTH of 5 is the 4 function bytes plus the 1 length byte, so it is a message whose
     * data area is empty.
     */
    interface MSG_FIELD {
        // 消息最小长度；单位：字节
        int MIN_MSG_LENGTH = 5;

        /**
         * FUNC starts at offset 0, so each sub-field INDEX is both its offset in the message and
         * its offset inside FUNC.
         */
        interface FUNC { // 功能域/功能服务码
            /** 起始位置/偏移量 */
            int INDEX = 0;
            /** 单位：字节 */
            int LENGTH = 4;

            interface FRAME_BASE_INFO { // 帧基本信息
                /** 起始位置/偏移量 */
                int INDEX = 0;
                /** 单位：字节 */
                int LENGTH = 1;
            }
            interface PARA { // 子服务号/参数域
                /** 起始位置/偏移量 */
                int INDEX = 1;
                /** 单位：字节 */
                int LENGTH = 1;
            }
            interface CMD { // 命令字
                /** 起始位置/偏移量 */
                int INDEX = 2;
                /** 单位：字节 */
                int LENGTH = 1;
            }
            interface RESERVED { // 保留
                /** 起始位置/偏移量 */
                int INDEX = 3;
                /** 单位：字节 */
                int LENGTH = 1;
            }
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
    }

    interface MSG_CONSTANT {

        interface FUNC { // 功能域
            /**
             * The three groups use separate bits of the one frame base info byte: FrameType uses
             * bits 0–1, Multiframe bits 2–3 and SlaverId the high four bits. One value from each
             * therefore combines by OR without overlap, e.g. Ips 0x20 | First 0x04 | P_Response
             * 0x01 = 0x25.
             */
            interface FRAME_BASE_INFO { // 帧基本信息
                /** Multiframe-多帧信息 */
                interface Multiframe {
                    /** 仅一帧 */
                    byte Only = 0x00;
                    /** 首帧 */
                    byte First = 0x04;
                    /** 中间帧 */
                    byte Middle = 0x08;
                    /** 末帧 */
                    byte Last = 0x0C;
                }

                /** FrameType-帧类型 */
                interface FrameType {
                    /** 命令 */
                    byte Command = 0x00;
                    /** 肯定响应 */
                    byte P_Response = 0x01;
                    /** 否定响应 */
                    byte N_Response = 0x02;
                    /** 关注 */
                    byte Attention = 0x03;
                }

                /** SlaverId-从机地址 */
                interface SlaverId {
                    /** Android平台 */
                    byte Android = 0x10;
                    /** IPS */
                    byte Ips = 0x20;
                    /** EXCS */
                    byte Excs = 0x30;
                    /** MCS */
                    byte Mcs = 0x40;
                    /** PCS */
                    byte Pcs = 0x50;
                    /** BMS */
                    byte Bms = 0x60;
                }
            }
            /**
             * READ or WRITE goes in the PARA byte to choose the direction of the CMD value
             * R_W_SYSTEM_PARAMETER (0x08).
             */
            interface PARA { // 子服务号/参数域
                interface R_W_SYSTEM_PARAMETER {
                    byte READ = 0x00;
                    byte WRITE = 0x01;
                }
            }

            interface CMD { // 命令字
                byte R_W_SYSTEM_PARAMETER = 0x08;
            }

            interface RESERVED { // 保留/预留
            }
        }
        interface LEN { // 数据长度域

        }
        interface DATA { // 数据域

        }
    }
}
