/*
 * Runnable that passes the fault state it was built with to the machine's state change listener
 * through onFatal.
 */
package com.taldanix.nt.machine;

import com.taldanix.nt.treatment.FaultState;

class FatalFaultTask implements Runnable
{
    final Machine machine;
    final FaultState fault;

    FatalFaultTask(Machine machine, FaultState fault)
    {
        this.machine = machine;
        this.fault = fault;
    }

    @Override
    public void run()
    {
        machine.stateChangeListener.onFatal(fault);
    }
}
