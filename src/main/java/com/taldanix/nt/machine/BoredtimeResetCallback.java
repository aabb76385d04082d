package com.taldanix.nt.machine;

import com.taldanix.nt.command.Command;
import com.taldanix.nt.command.ICallbackListener;

class BoredtimeResetCallback implements ICallbackListener
{
	final Boredtime boredtime;

	BoredtimeResetCallback(Boredtime boredtime)
	{
		this.boredtime = boredtime;
	}

	@Override
	public boolean callback(Command command)
	{
		// Clears the pending command first, then puts the machine back into standby.
		boredtime.command = null;
		boredtime.machine.setState(Machine.STATE_STANDBY);

		return false;
	}
}
