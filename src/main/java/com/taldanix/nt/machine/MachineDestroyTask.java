package com.taldanix.nt.machine;

class MachineDestroyTask implements Runnable
{
    final Machine machine;

    MachineDestroyTask(Machine machine)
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
