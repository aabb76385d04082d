/*
 * Reassembles the frames fed to append in chunks. Bytes collect in a shared buffer. analyse reads
 * the length byte, whose position and fixed overhead depend on the third byte, and returns a frame
 * once all of it has arrived. Each frame is CRC-checked: a good frame goes to the listener's
 * onCutout and is removed, and a bad one is reported before the buffer is resynchronised at the
 * next 0xF0. len caches the length byte across calls, so clear must run after every consumed frame
 * to reset it.
 */
package com.taldanix.nt.channel;

import com.taldanix.nt.command.CommandUtil;
import com.taldanix.nt.sys.ByteBuffer;
import com.taldanix.nt.sys.Logger;
import com.taldanix.nt.sys.Tools;

/**
 * 数据包类 <br>
 * 功		能：负责解析数据包，在接收完完整消息后，调用回调接口。如果数据包校验非法<br>
 * 	   自动过滤。<br>
 */
public class Message {

    /**
     * 清除全部缓冲数据的标记，同时表示长度尚未读取
     */
    public static final int REMOVE_ALL = -1;

    private final ByteBuffer buffer = new ByteBuffer();
    /**
     * Every use is null-checked, so a null listener only disables the callbacks.
     */
    private IAnalyseListener mAnalyseListener;
    /**
     * Cached length byte of the frame at the head of the buffer; REMOVE_ALL means it has not been
     * read yet.
     */
    private int len = REMOVE_ALL;

    public Message(IAnalyseListener listener) {
        mAnalyseListener = listener;
    }

    /**
     * 向统一数据处理器提交收到的数据
     *
     * @param buf    收到的原始数据
     * @param length 收到的数据长度
     */
    public void append(byte[] buf, int length) {

        if ((null == buf) || (0 == buf.length) || (length <= 0)) {
            return;
        }

        // A chunk is rejected for a bad first byte only when nothing is buffered; once a partial
        // frame is held, any chunk is appended as its continuation.
        if ((buf[0] != (byte) 0xF0) && (buffer.size() == 0)) {

            if (mAnalyseListener != null) {
                // Copies exactly length bytes so the listener does not see unused tail bytes of
                // the caller's array.
                final byte[] b = new byte[length];
                System.arraycopy(buf, 0, b, 0, length);
                mAnalyseListener.onAnalyseError("数据包首字节非0xF0开头。", b);
            }

            Logger.sLogger4Machine.info(Message.class.getSimpleName(), "接收到错误信息。非0xF0开头的数据包。已被丢弃。" + Tools.bytesToHexString(buf, 0, length));
            return;
        }

        buffer.append(buf, 0, length);

        byte[] message = this.analyse();

        // Loops so that one chunk holding several frames, or the tail of one frame plus the next,
        // yields every complete frame in turn.
        while (null != message) {

            if (Tools.checkCRC(message)) {

                if (mAnalyseListener != null) {
                    mAnalyseListener.onCutout(message);
                }

                // Removes the delivered frame and resets len, so the next analyse reads the
                // following frame's own length byte.
                this.clear(message.length);
                message = this.analyse();
            } else {

                if (mAnalyseListener != null) {
                    mAnalyseListener.onAnalyseError("数据包CRC校验失败", message);
                }

                Logger.sLogger4Machine.info(Message.class.getSimpleName(), "数据包CRC校验失败。 -> " + Tools.bytesToHexString(message));
                /**
                 * 如果数据包校验非法，自动过滤，并从下一个0xF0处重新解析
                 */
                buffer.cut(0);

                // After cut(0), the buffer is searched for the next 0xF0 and everything before it
                // is discarded, so parsing restarts at a possible frame start.
                final int index_f0 = buffer.indexOf((byte) 0xF0);
                if (index_f0 < 0) {
                    // With no 0xF0 left, nothing buffered can begin a frame, so the whole buffer
                    // is dropped and append waits for new data.
                    this.clear(REMOVE_ALL);
                    break;
                }
                this.clear(index_f0);
                message = this.analyse();
            }
        }
    }

    /**
     * 清除数据分隔区，释放解析完成的消息所占用空间为后续提交数据做准备
     *
     * @param length 一帧消息的长度，小于0时清除全部
     */
    public void clear(int length) {

        // 从缓冲区中剔除当前数据包
        if (length < 0) {
            // A negative length empties the buffer entirely; otherwise only the first length bytes
            // are cut.
            buffer.cut();
        } else {
            buffer.cut(0, length);
        }

        // The cached length must be reset here, or the next frame would be sized with the previous
        // frame's length byte.
        len = REMOVE_ALL;
    }

    /**
     * <p>解析获取完整数据包。</p>
     *
     * @return 完整数据包；<br>
     * 数据不完整时返回 NULL。
     */
    private byte[] analyse() {

        // 至少需要前3个字节，否则继续等待数据
        if (buffer.size() < 3) {
            return null;
        }

        // 第3个字节决定长度字节的位置及固定长度
        byte func = buffer.copy(2);

        // 确保长度字节已经到达，否则继续等待数据
        if (buffer.size() < (CommandUtil.getLenIndex(func) + 1)) {
            return null;
        }

        if (len == REMOVE_ALL) {
            // Read only once per frame and masked with 0xFF, so a byte of 0x80 or more gives 128
            // to 255 instead of a negative value.
            len = buffer.copy(CommandUtil.getLenIndex(func)) & 0xFF;
        }
        // 获取数据帧固定部分长度
        final int fixLength = CommandUtil.getFixLength(func);

        if (len == REMOVE_ALL) {
            return null;
        }
        // Total frame size is the payload length plus the fixed part. For example, len 10 with
        // fixLength 7 waits for 17 bytes.
        if ((len + fixLength) > buffer.size()) {
            return null;
        }

        // 取出完整数据帧
        return buffer.copy(0, len + fixLength);
    }
}
