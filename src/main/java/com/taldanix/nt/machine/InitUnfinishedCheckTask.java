/*
 * Checks whether each machine type in MachineManager.configration has its configured number of
 * machines in machineGroup, and passes any mismatches to the init-unfinished listener as one map.
 */
package com.taldanix.nt.machine;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

final class InitUnfinishedCheckTask implements Runnable
{
    @Override
    public void run()
    {
        if (MachineManager.configration == null || MachineManager.configration.isEmpty())
        {
            return;
        }

        // Stores the count found, not the shortfall: configured 3 with 2 found stores 2, and a
        // type with no list stores 0.
        HashMap<MachineType, Integer> loss = new HashMap<>();

        Iterator<MachineType> it = MachineManager.configration.keySet().iterator();
        List<Machine> machines;

        while (it.hasNext())
        {
            MachineType type = it.next();

            machines = MachineManager.machineGroup.getMachines(type);

            if (machines == null)
            {
                loss.put(type, 0);
            }
            else
            {
                // The cast Integer is unboxed against the int size, so counts compare by value.
                if ((Integer) MachineManager.configration.get(type) != machines.size())
                {
                    loss.put(type, machines.size());
                }
            }
        }

        if (MachineManager.onInitUnfinishedListener != null && !loss.isEmpty())
        {
            MachineManager.onInitUnfinishedListener.callback(loss);
        }
    }
}
