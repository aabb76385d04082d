package com.taldanix.nt.treatment;

class StateChangeTask implements Runnable {
    final Maintainer maintainer;
    StateChangeTask(Maintainer maintainer) {
        this.maintainer = maintainer;
    }

    @Override
    public void run() {
        // State 1 is reported when the state byte matches 0x00, otherwise state 4.
        int newState = 4;
        if (FaultDef.compare(maintainer.state, (byte) 0x00)) {
            newState = 1;
        }
        maintainer.machine.notifyStateChange(newState);
    }
}
