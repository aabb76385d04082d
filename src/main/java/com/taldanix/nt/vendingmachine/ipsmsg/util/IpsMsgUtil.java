/*
 * Assembles messages field by field. getFunc packs type, code and index into a 4-byte func.
 * calcLen stores the data length as the len byte. parseMsgByMsgField concatenates func, len and
 * data into the frame and stores it on the message. The two valueOf overloads wrap the two IpsMsg
 * constructors.
 */
package com.taldanix.nt.vendingmachine.ipsmsg.util;

import com.taldanix.nt.command.CommandUtil;
import com.taldanix.nt.vendingmachine.ipsmsg.model.IpsMsg;

public class IpsMsgUtil {
    public static IpsMsg valueOf(byte type, byte code, byte index, byte[] data) {
        byte[] func = getFunc(type, code, index);
        return new IpsMsg(func, data);
    }

    public static IpsMsg valueOf(byte[] msg) {
        return new IpsMsg(msg);
    }

    public static byte[] getFunc(byte type, byte code, byte index) {
        /**
         *  [--funcId--   --index--   --code--   --0--]
         */
        byte[] func = new byte[4];
        // Byte 0 comes from CommandUtil.createFuncID with zero for its other two arguments; byte 3
        // is always zero.
        func[0] = CommandUtil.createFuncID(type, (byte) 0x00, (byte) 0x00);
        func[1] = index;
        func[2] = code;
        func[3] = (byte)0x00;
        return func;
    }

    public static void calcLen(IpsMsg ipsMsg) {
        if (null == ipsMsg) {
            return;
        }

        int len = 0;
        if (null != ipsMsg.getData()) {
            len = ipsMsg.getData().length;
        }
        // The length is cast to byte. A null data block gives 0, 200 bytes give -56 as a signed
        // byte, and 256 bytes wrap to 0.
        ipsMsg.setLen((byte) len);
    }

    public static void parseMsgByMsgField(IpsMsg ipsMsg) {
        if (null == ipsMsg) {
            return;
        }
        // The frame size counts the full func length, but only the first 4 func bytes are copied,
        // so func must hold at least 4 bytes.
        int messageByteLength = getMsgByteLength(ipsMsg);
        byte[] msg = new byte[messageByteLength];
        System.arraycopy(
                ipsMsg.getFunc(),
                0,
                msg,
                0,
                4
        );
        // Example: func {f0, f1, f2, f3} with data {d0, d1, d2} gives the frame {f0, f1, f2, f3,
        // 3, d0, d1, d2}.
        msg[4] = ipsMsg.getLen();
        if (null != ipsMsg.getData()) {
            System.arraycopy(
                    ipsMsg.getData(),
                    0,
                    msg,
                    5,
                    ipsMsg.getData().length
            );
        }
        ipsMsg.setMsg(msg);
    }

    private static int getMsgByteLength(IpsMsg msg) {
        int messageByteLength = 0;

        if (null == msg || null == msg.getFunc()) {
            return messageByteLength;
        }

        // func + len(1byte) [+ data]
        if (null != msg.getData()) {
            messageByteLength = msg.getFunc().length
                    + 1
                    + msg.getData().length;
        } else {
            messageByteLength = msg.getFunc().length
                    + 1;
        }

        return messageByteLength;
    }
}
