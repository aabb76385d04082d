package com.taldanix.nt.treatment;

class ReturnToNormalTask implements Runnable {
    final Maintainer maintainer;
    ReturnToNormalTask(Maintainer maintainer) {
        this.maintainer = maintainer;
    }

    @Override
    public void run() {
        // Runs later on the actuator; the machine field is null after Maintainer.destroy().
        maintainer.machine.notifyReturnToNormal();
    }
}
