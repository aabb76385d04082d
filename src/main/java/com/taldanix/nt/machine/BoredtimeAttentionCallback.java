/*
 * Handles Boredtime command attention: it reads the first byte of the last attention data and,
 * having only a default branch, always returns false.
 */
package com.taldanix.nt.machine;

import com.taldanix.nt.command.Command;
import com.taldanix.nt.command.ICallbackListener;

class BoredtimeAttentionCallback implements ICallbackListener
{
	final Boredtime boredtime;

	BoredtimeAttentionCallback(Boredtime boredtime)
	{
		this.boredtime = boredtime;
	}

	@Override
	public boolean callback(Command command)
	{
		byte[] data = command.getLastAttentionData().getData();

		switch (data[0])
		{
			default:
				return false;
		}
	}
}
