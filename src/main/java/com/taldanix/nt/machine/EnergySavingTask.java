package com.taldanix.nt.machine;

import com.taldanix.nt.sys.Logger;

class EnergySavingTask implements Runnable
{
    final Machine machine;

    EnergySavingTask(Machine machine)
    {
        this.machine = machine;
    }

    @Override
    public void run()
    {
        // Energy saving already on is skipped; every other state enters it and logs.
        if (machine.state == Machine.STATE_ENERGY_SAVING)
        {
            return;
        }
        Logger.sLogger4Machine.info("Machine", "现在进入节能模式。");
        machine.energySaving();
    }
}
