/*
 * Stand-in for the maker's serial-port library (com.taldanix.sdk.serialbmt.SerialPort), which
 * cannot be had here. It opens the device file for reading and writing with plain Java streams;
 * on this machine the device is a pseudo-terminal (for example one end of a socat pty pair), so
 * the baud rate and flags are not applied.
 */
package com.taldanix.sdk.serialbmt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SerialPort {

    private final FileInputStream input;
    private final FileOutputStream output;

    /**
     * Unlike a real serial port, this stub ignores the baud rate and flags.
     */
    public SerialPort(File device, int baudrate, int flags) throws SecurityException, IOException {
        if (!device.exists()) {
            throw new FileNotFoundException("串口设备不存在: " + device.getPath());
        }
        if (!device.canRead() || !device.canWrite()) {
            throw new SecurityException("没有串口读/写权限: " + device.getPath());
        }
        input = new FileInputStream(device);
        output = new FileOutputStream(device);
    }

    public InputStream getInputStream() {
        return input;
    }

    public OutputStream getOutputStream() {
        return output;
    }

    public void close() {
        try {
            input.close();
            output.close();
        } catch (IOException e) {
            // 已关闭或设备已移除，无需处理
        }
    }
}
