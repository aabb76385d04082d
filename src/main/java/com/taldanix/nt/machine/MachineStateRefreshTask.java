package com.taldanix.nt.machine;

class MachineStateRefreshTask implements Runnable
{
    final Machine machine;

    MachineStateRefreshTask(Machine machine)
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
