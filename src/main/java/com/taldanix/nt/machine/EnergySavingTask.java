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
        // State 2 skips energy saving; every other state enters it and logs.
        if (machine.state == 2)
        {
            return;
        }
        Logger.sLogger4Machine.info("Machine", "现在进入节能模式。");
        machine.energySaving();
    }
}
