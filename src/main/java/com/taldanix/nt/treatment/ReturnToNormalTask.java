package com.taldanix.nt.treatment;

import com.taldanix.nt.machine.Machine;

class ReturnToNormalTask implements Runnable {
    final Maintainer maintainer;
    /** The machine when the task was queued, which Maintainer.destroy() does not clear. */
    final Machine machine;
    ReturnToNormalTask(Maintainer maintainer) {
        this.maintainer = maintainer;
        this.machine = maintainer.machine;
    }

    @Override
    public void run() {
        // Runs later on the actuator, so it uses the machine it was queued for.
        machine.notifyReturnToNormal();
    }
}
