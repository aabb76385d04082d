package com.taldanix.nt.treatment;

import com.taldanix.nt.machine.Machine;

class FaultOccurTask implements Runnable {
    final Maintainer maintainer;
    /** The machine when the task was queued, which Maintainer.destroy() does not clear. */
    final Machine machine;
    FaultOccurTask(Maintainer maintainer) {
        this.maintainer = maintainer;
        this.machine = maintainer.machine;
    }
    @Override
    public void run() {
        // Reads lastFault when the task runs, so a newer fault or a cleared (null) one may be
        // passed.
        machine.notifyFaultOccur(maintainer.lastFault);
    }
}
