/*
 * Steps an upgrade download through the device's attention replies: the first reply byte chooses
 * between sending the next packager frame, resending the last one, or finishing. When frames run
 * out the packager's CRC trailer is sent; the listener, if set, gets begin, progress and
 * completion. Always returns true.
 */
package com.taldanix.nt.machine;

import com.taldanix.nt.command.Command;
import com.taldanix.nt.command.CommandDef;
import com.taldanix.nt.command.ICallbackListener;

class UpgradeDownloadCallback implements ICallbackListener
{
	final UpgradeListener listener;
	final Machine machine;
	final UpgradePackager packager;
	/**
	 * Counts CRC-error resends of the current frame; cleared when a new frame goes out.
	 */
	int retryCount;
	/**
	 * Last frame appended, kept for resends; once the data runs out it holds the CRC trailer.
	 */
	byte[] frame;

	UpgradeDownloadCallback(Machine machine, UpgradeListener listener, UpgradePackager packager)
	{
		this.machine = machine;
		this.listener = listener;
		this.packager = packager;

		retryCount = 0;
	}

	@Override
	public boolean callback(Command command)
	{
		byte[] data = command.getLastAttentionData().getData();

		// 第一个字节为设备请求的操作
		switch (data[0])
		{
			// ATT_REPLY falls through to ATT_UPGRADE_FRAME_RECEIVED on purpose: report the start,
			// then send the first frame.
			case CommandDef.ATT_REPLY:
				{
					if(listener != null)
					{
						listener.onBegin(packager.getSize(), packager.getPageCount());
					}
				}

			case CommandDef.ATT_UPGRADE_FRAME_RECEIVED:
				if(listener != null)
				{
					if(packager.getPageNo() > 0)
					{
						listener.onProcess(packager.getPageNo());
					}
				}

				frame = packager.nextFrame();

				if (null == frame)
				{
					frame = packager.lastFrame();

					command.appendData(frame, true);
				}
				else
				{
					command.appendData(frame, false);
					retryCount = 0;
				}
				break;

			case CommandDef.ATT_UPGRADE_FRAME_CRC_ERROR:
				// Resends happen at counts 0, 1 and 2; the fourth CRC error in a row sends two
				// zero bytes with the true flag.
				if (retryCount >= 3)
				{
					command.appendData(new byte[] { 0, 0 }, true);
				}
				else
				{
					command.appendData(frame, false);
					retryCount++;
				}
				break;

			case CommandDef.ATT_UPGRADE_FRAME_TIMEOUT:
				command.appendData(frame, false);
				break;

			case CommandDef.ATT_UPGRADE_ALL_RECEIVED:
				packager.close();

				if(listener != null)
				{
					listener.onDownloadComplete();
				}

				break;
		}

		return true;
	}
}
