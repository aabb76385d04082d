package com.taldanix.nt.treatment;

class FaultOccurTask implements Runnable {
    final Maintainer maintainer;
    FaultOccurTask(Maintainer maintainer) {
        this.maintainer = maintainer;
    }
    @Override
    public void run() {
        // Reads lastFault when the task runs, so a newer fault or a cleared (null) one may be
        // passed.
        maintainer.machine.notifyFaultOccur(maintainer.lastFault);
    }
}
