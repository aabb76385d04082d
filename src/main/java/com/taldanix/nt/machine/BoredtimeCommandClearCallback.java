package com.taldanix.nt.machine;

import com.taldanix.nt.command.Command;
import com.taldanix.nt.command.ICallbackListener;

class BoredtimeCommandClearCallback implements ICallbackListener
{
	final Boredtime boredtime;

	BoredtimeCommandClearCallback(Boredtime boredtime)
	{
		this.boredtime = boredtime;
	}

	@Override
	public boolean callback(Command command)
	{
		// Same as the reset callback: drop the command, then return the machine to state 1.
		boredtime.command = null;
		boredtime.machine.setState(1);

		return false;
	}
}
