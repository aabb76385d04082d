/*
 * Runnable that reports the machine's state, read when it runs, to its state change listener.
 */
package com.taldanix.nt.machine;

class MachineStateChangeTask implements Runnable
{
    final Machine machine;

    MachineStateChangeTask(Machine machine)
    {
        this.machine = machine;
    }

    @Override
    public void run()
    {
        machine.stateChangeListener.onChange(machine.state);
    }
}
