/*
 * Writes device data to the black-box logger. Raw received frames are logged at once as hex, while
 * lines for a command are buffered per serial number until commit writes them after a status
 * header, or rollback drops them. Every line has the form time|type|content.
 */
package com.taldanix.nt.treatment;

import com.taldanix.nt.management.IDataReceiveListener;
import com.taldanix.nt.sys.ContextInfo;
import com.taldanix.nt.sys.Logger;
import com.taldanix.nt.sys.Tools;

import java.util.HashMap;
import java.util.Vector;

/**
 * 黑匣子数据处理者
 */
public class BlackBoxDataHandle implements IDataReceiveListener {
    private static final String TAG = "BlackBoxDataHandle";
    public static final String BUSINESS_DATA = "BusinessData";
    public static final String COMMAND_DATA = "CommandData";
    public static final String BLACK_BOX_DATA = "BlackBoxData";
    private static final String PREFIX = "*****";

    /**
     * Buffered lines per command. The byte sn is boxed to a Byte key, so at most 256 commands can
     * be pending, and each value is a Vector of lines already formatted.
     */
    final private HashMap tempCommandExecuteLog = new HashMap();

    @Override
    public void onDataReceived(byte[] data) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(ContextInfo.now()).append("|").append(BLACK_BOX_DATA).append("|").append(Tools.bytesToHexString(data)).append("\n");
        Logger.sLogger4BlackBox.info(TAG, buffer.toString());
    }

    public void appendData(byte sn, String type, String content) {
        Vector log;
        if (tempCommandExecuteLog.containsKey(sn)) {
            log = (Vector)tempCommandExecuteLog.get(sn);
        }
        else {
            log = new Vector();
            tempCommandExecuteLog.put(sn, log);
        }
        StringBuffer buffer = new StringBuffer();
        buffer.append(ContextInfo.now()).append("|").append(type).append("|").append(content).append("\n");
        log.add(buffer.toString());
    }

    public void commit(byte sn, int statusCode, String statusDesc) {
        // A serial number with nothing appended logs nothing, not even the header.
        if (!tempCommandExecuteLog.containsKey(sn)) {
            return;
        }
        StringBuffer buffer = new StringBuffer();
        buffer.append(PREFIX).append("Command SN=0x").append(Tools.byte2Hex(sn)).append(", Error Code=0x").append(Tools.intToHexStrForShow(statusCode).replace(" ", ""))
                .append(", Error Desc=").append(statusDesc).append(PREFIX).append("\n");
        Logger.sLogger4BlackBox.info(TAG, buffer.toString());
        // Removing the entry means a later appendData with the same sn starts a new list.
        Vector contents = (Vector)tempCommandExecuteLog.remove(sn);
        if (contents == null || contents.isEmpty()) return;

        Object[] array = contents.toArray();
        for (Object obj : array) {
            Logger.sLogger4BlackBox.info(TAG, obj.toString());
        }
    }

    public void rollback(byte sn) {
        // Drops the buffered lines without logging them; an unknown sn does nothing.
        tempCommandExecuteLog.remove(sn);
    }

    public void flush() {
        Logger.sLogger4BlackBox.flush();
    }
}
