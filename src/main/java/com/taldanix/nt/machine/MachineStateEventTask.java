package com.taldanix.nt.machine;

class MachineStateEventTask implements Runnable
{
    final Machine machine;

    MachineStateEventTask(Machine machine)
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
