/*
 * Callback for a location-coordinate query. When the command finished without a reply or task
 * timeout and has result data, it decodes that data into RspGetLocationCoordinateData and prints
 * it to standard output; it returns true in every case.
 */
package com.taldanix.vendingcore;

import com.taldanix.nt.command.Command;
import com.taldanix.nt.command.ICallbackListener;
import com.taldanix.nt.vendingmachine.model.RspGetLocationCoordinateData;

final class LocationCoordinateCallback implements ICallbackListener {
	/**
	 * @see ICallbackListener#callback(Command)
	 */
	@Override
	public boolean callback(Command cmd) {
        RspGetLocationCoordinateData data = null;
        // 应答或任务超时时不做处理
        if (!cmd.isReplyTimeout() && !cmd.isTaskTimeout() && null != cmd.getResult()) {

            final byte[] buf = cmd.getResult().getData();

            if (null != buf) {
                // valueOf can yield null, and then nothing is printed.
                data=RspGetLocationCoordinateData.valueOf(buf);
                if (null != data) {
                    System.out.println(data.toString());
                }
            }
        }
        return true;
	}
}
