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
        // State 1 is reported when the state byte matches 0x00, otherwise state 4.
        int newState = 4;
        if (FaultDef.compare(maintainer.state, (byte) 0x00)) {
            newState = 1;
        }
        machine.notifyStateChange(newState);
    }
}
