/*
 * Reads the serial input stream in a loop on its own thread, passes each chunk to the channel's
 * Message for framing and logs it as hex text. The loop ends on interrupt, on a null stream or on
 * an IOException; any other exception is logged and reading goes on.
 */
package com.taldanix.nt.channel.serial;

import com.taldanix.nt.sys.Tools;

import java.io.IOException;

/**
 * 串口数据读取线程：把读到的数据交给通道的 Message 分包。
 */
final class SerialReadThread extends Thread {

    private final SerialChannel channel;

    SerialReadThread(SerialChannel channel) {
        this.channel = channel;
    }

    @Override
    public void run() {
        // The interrupt flag is checked only before each read.
        while (!isInterrupted()) {
            try {
                if (channel.mInputStream == null) {
                    return;
                }
                // A fresh buffer for every read, so bytes handed to Message are never overwritten.
                byte[] buffer = new byte[SerialChannel.MESSAGE_FRAME_SIZE];
                // A result of 0 or -1 appends nothing and the loop reads again.
                int size = channel.mInputStream.read(buffer);
                if (size > 0) {
                    channel.mMessage.append(buffer, size);
                    channel.debug(Tools.bytesToHexString(buffer, 0, size));
                }
            } catch (IOException e) {
                channel.err("串口接收数据出错：IO错误", e);
                return;
            } catch (Exception e) {
                channel.err("串口接收数据出错：未知错误", e);
            }
        }
    }
}
