/*
 * Turns received QR code bytes into text and forwards it, tagged with the source machine, to the
 * receiving machine's QR code upload listener.
 */
package com.taldanix.nt.machine;

import com.taldanix.nt.command.CommandUtil;
import com.taldanix.nt.management.IDataReceiveListener;
import com.taldanix.nt.sys.Logger;

import java.io.UnsupportedEncodingException;

class QrCodeDataReceiver implements IDataReceiveListener
{
    final Machine machine;
    final Machine source;

    QrCodeDataReceiver(Machine machine, Machine source)
    {
        this.machine = machine;
        this.source = source;
    }

    @Override
    public void onDataReceived(byte[] data)
    {
        // Null or empty input is dropped without a call to the listener.
        if (null == data || data.length <= 0)
        {
            return;
        }
        else
        {
            try
            {
                byte[] revData = CommandUtil.getData(data);
                // The payload from CommandUtil.getData is decoded as ASCII before the listener
                // check, so decoding runs even with no listener; a charset failure is only logged.
                String qrCodeData = new String(revData, "ascii");
                if (null != machine.mQrCodeDataUploadListener)
                {
                    machine.mQrCodeDataUploadListener.onQrCodeDataUpload(source, qrCodeData);
                }
            }
            catch (UnsupportedEncodingException ex)
            {
                Logger.sLogger4Machine.error("Machine", ex.getMessage(), ex);
            }
        }
    }
}
