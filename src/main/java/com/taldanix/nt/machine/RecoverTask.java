/*
 * Runnable that tells the machine's state change listener the machine has recovered.
 */
package com.taldanix.nt.machine;

class RecoverTask implements Runnable
{
    final Machine machine;

    RecoverTask(Machine machine)
    {
        this.machine = machine;
    }

    @Override
    public void run()
    {
        machine.stateChangeListener.onRecover();
    }
}
