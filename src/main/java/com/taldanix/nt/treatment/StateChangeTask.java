package com.taldanix.nt.treatment;

import com.taldanix.nt.machine.Machine;

class StateChangeTask implements Runnable {
    final Maintainer maintainer;
    /** The machine when the task was queued, which Maintainer.destroy() does not clear. */
    final Machine machine;
    StateChangeTask(Maintainer maintainer) {
        this.maintainer = maintainer;
        this.machine = maintainer.machine;
    }

    @Override
    public void run() {
        // Standby is reported when the state byte matches MACHINE_STATE_IDLE, otherwise busy.
        int newState = Machine.STATE_BUSY;
        if (FaultDef.compare(maintainer.state, FaultDef.MACHINE_STATE_IDLE)) {
            newState = Machine.STATE_STANDBY;
        }
        machine.notifyStateChange(newState);
    }
}
