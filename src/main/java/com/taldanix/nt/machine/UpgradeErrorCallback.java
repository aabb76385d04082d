/*
 * Reports an upgrade failure to the listener: with a device response it sends that error code and
 * its FaultDef description, otherwise code 65535 with the command's own error description. Always
 * returns true.
 */
package com.taldanix.nt.machine;

import com.taldanix.nt.command.Command;
import com.taldanix.nt.command.ICallbackListener;
import com.taldanix.nt.command.Response;
import com.taldanix.nt.treatment.FaultDef;

class UpgradeErrorCallback implements ICallbackListener
{
	final UpgradeListener listener;
	final Machine machine;

	UpgradeErrorCallback(Machine machine, UpgradeListener listener)
	{
		this.machine = machine;
		this.listener = listener;
	}

	@Override
	public boolean callback(Command command)
	{
		int error;
		String msg;

		Response response = command.getResult();

		if (null != response)
		{
			error = response.getErrorCode();
			msg = FaultDef.getDesc(error);
		}
		else
		{
			error = 65535;
			msg = command.getErrorDescription();
		}

		if(listener != null)
		{
			listener.onError(error, msg);
		}

		return true;
	}
}
