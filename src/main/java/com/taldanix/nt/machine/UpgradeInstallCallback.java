/*
 * Tells the upgrade listener, when one is set, that installation has completed, and always returns
 * true from the callback.
 */
package com.taldanix.nt.machine;

import com.taldanix.nt.command.Command;
import com.taldanix.nt.command.ICallbackListener;

class UpgradeInstallCallback implements ICallbackListener
{
	final UpgradeListener listener;
	final Machine machine;

	UpgradeInstallCallback(Machine machine, UpgradeListener listener)
	{
		this.machine = machine;
		this.listener = listener;
	}

	@Override
	public boolean callback(Command command)
	{
		if (listener != null)
		{
			listener.onInstallComplete();
		}

		return true;
	}
}
