/*
 * Reassembles serial frames from raw chunks of bytes. append accepts a chunk only if it starts
 * with 0xF0 or a partial frame is already buffered. It then calls analyse repeatedly: analyse
 * reads the function byte at offset 2, asks CommandUtil where the length byte sits and how long
 * the fixed part is, and copies out a whole frame once enough bytes have arrived. A frame that
 * passes the CRC check goes to onCutout and is cut from the buffer. A frame that fails is reported
 * through onAnalyseError, and the buffer is realigned at the next 0xF0. The cached len carries a
 * parsed length between calls, and clear must reset it after each frame is removed.
 */
package com.taldanix.nt.serial;

import com.taldanix.nt.command.CommandUtil;
import com.taldanix.nt.sys.ByteBuffer;
import com.taldanix.nt.sys.Logger;
import com.taldanix.nt.sys.Tools;

/**
 * 串口电控板 消息包处理。
 * 消息包格式：F0 地址 功能码 数据长度 数据 校验字
 */
public class Message {

    /**
     * Holds the bytes of frames still being assembled. A chunk without an 0xF0 head is accepted
     * only while this is non-empty.
     */
    private final ByteBuffer buffer;

    /** 消息包分析回调事件监听。 */
    private AnalyseListener mAnalyseListener;

    /** 数据包长度，目的是避免重复分析。 */
    private int len = -1;
    /**
     * Passed to clear to empty the whole buffer rather than cut a prefix.
     */
    static final int REMOVE_ALL = -1;


    Message(AnalyseListener callback) {
        buffer = new ByteBuffer();
        mAnalyseListener = callback;
    }

    /** 数据分包处理。 */
    public void append(byte[] data, int len) {
        // Only the first len bytes of data are used, since data may be a larger read buffer.
        if (data == null || data.length == 0 || len <= 0)
            return;

        /* **********************************
         * 一、检查收到的消息帧头部字节是否为0xF0，如果头字节不为0xF0认为收到错误消息，丢弃。==》返回
         * **********************************/
        if (data[0] == (byte) 0xF0 || buffer.size() != 0) {
            // Accepting a headless chunk while bytes are pending lets a frame that is split across
            // reads be completed.
            buffer.append(data, 0, len);
        } else {

            if (mAnalyseListener != null) {
                // The copy trims data to len, so the listener gets only the bytes that were read.
                final byte[] _data = new byte[len];
                System.arraycopy(data, 0, _data, 0, len);
                mAnalyseListener.onAnalyseError("数据包首字节非0xF0开头。", _data);
            }

            Logger.info("Message", "接收到错误信息。非0xF0开头的数据包。已被丢弃。" + Tools.bytesToHexString(data, 0, len));
            return;
        }

        byte[] message;
        // One chunk may complete several frames, so this loops until analyse reports that the rest
        // is partial.
        while ((message = analyse()) != null) {

            /* 找到一个完整的报文，校验报文，校验结果回调处理。 */
            if (Tools.checkCRC(message)) {
                /* 校验成功，消息帧回调。 */
                if (mAnalyseListener != null)
                    mAnalyseListener.onCutout(message);

                /* 校验通过后的包长度，是新包的情况，删除已处理的数据包字节，并重置数据长度为-1 */
                clear(message.length);

            } else {

                // 丢掉已经CRC校验失败命令的帧头字节。继续分析一个包。
                if (mAnalyseListener != null)
                    mAnalyseListener.onAnalyseError("数据包CRC校验失败", message);

                Logger.info("Message", "数据包CRC校验失败。 -> "  + Tools.bytesToHexString(message));

                // 帧头从第1个位置开始找起，
                buffer.cut(0);

                // 重新搜索，继续分析。
                int start = buffer.indexOf((byte) 0xF0);
                // The index of the next 0xF0 goes to clear, so the buffer is cut up to that head.
                if (start >= 0)
                    // 消息缓冲（清理完成的一个消息包）
                    clear(start);
                else {
                    // With no head left, the buffer is emptied and the loop stops, because analyse
                    // would only see the same bytes again.
                    clear(REMOVE_ALL);
                    break;
                } // 结束分析
            }
        }
    }

    /**
     * 消息缓冲（清理完成的一个消息包）。
     *
     * @param endIndex 结束索引
     */
    void clear(int endIndex) {
        if (endIndex < 0) {
            buffer.cut();
        } else {
            /* 删除完整的一个消息包。 */
            buffer.cut(0, endIndex);
        }
        // Resetting this makes analyse read the next frame's length byte instead of reusing the
        // previous one.
        len = -1;
    }

    /**
     * 消息数据帧分析
     * 1.解析数据帧的正确性，校验通过的完整数据帧返回byte[]，未通过或对数据帧不完整。
     */
    private byte[] analyse() {

        // Fewer than three bytes means the function byte at offset 2 has not arrived yet.
        if (buffer.size() < 3)
            // 数据头都没有接受完整。
            return null;

        /* **********************************
         * buffer用来数据缓存存放收到所有的数据，每一帧都是 0xF0..., 0xF0..., 0xF0...
         * **********************************/

        // 取得字节流中的命令字节
        byte cmdid = buffer.copy(2);

        // Waits for the length byte, whose offset depends on the command.
        if (buffer.size() < CommandUtil.getLenIndex(cmdid) + 1)
            // 这时数据还未接收完整。
            return null;

        // The length is read once per frame and kept until clear resets it. The & 0xff gives 0 to
        // 255, so a byte of 0x85 becomes 133.
        if (this.len == -1) // 初始len=-1,使用len变量是为了避免重复分析包。
            this.len = buffer.copy(CommandUtil.getLenIndex(cmdid)) & 0xff;

        /* 协议中规定的无帧尾包的最短长度。 [len:1byte] + [固定长度]
         * 消息包都由固定长度加数据长度组成。 */
        int minLen = CommandUtil.getFixLength(cmdid);

        // A frame spans the data length plus the fixed part. For example, a length of 4 and a
        // fixed part of 6 needs 10 buffered bytes.
        if (this.len == -1 || this.len + minLen > buffer.size())
            // 进击收到理论长度字节，但还未收到数据部分，不能进行分析。
            return null;

        // The frame stays in the buffer; append removes it through clear after the CRC check.
        return buffer.copy(0, this.len + minLen); // 创建一个[0, this.len + minLen]的buffer
    }


    /**
     * Both callbacks run on the thread that calls append.
     */
    interface AnalyseListener {

        /** 消息包截取，校验通过后的包的回调处理。 */
        void onCutout(byte[] data);

        /** 消息包分析失败事件。[消息箱校验失败]
         * 出现场景：串口接收的数据不能组成消息包命令格式，，此时要回调事件，将数据回调交给外层处理。
         *         例如：消息包起始标识F0错误，消息包CRC校验失败。
         * @param reason 消息包分析失败原因。
         * @param data 分裂的异常消息包。
         */
        void onAnalyseError(String reason, byte[] data);

    }

}
