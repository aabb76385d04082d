package com.taldanix.nt.machine;

class MachineStatusTask implements Runnable
{
	final Machine machine;

	MachineStatusTask(Machine machine)
	{
		this.machine = machine;
	}

	@Override
	public void run()
	{
		// Passes the current machine state to the state change listener.
		machine.stateChangeListener.onChange(machine.state);
	}
}
