/*
 * On each run, a heartbeat flagged since the previous run is reported and the offline stamp
 * cleared; otherwise the first silent run stamps the time, and every later run at least timeOut
 * milliseconds past that stamp reports no heartbeat.
 */
package com.taldanix.nt.management;

class HeartBeatWatchdog implements Runnable {

    final HeartBeat heartBeat;

    HeartBeatWatchdog(HeartBeat heartBeat) {
        this.heartBeat = heartBeat;
    }

    @Override
    public void run() {
        if (heartBeat.hasHeartBeat) {
            heartBeat.machine.notifyHasHeartBeat(heartBeat.data);

            heartBeat.hasHeartBeat = false;
            heartBeat.offlineTimestamp = 0;
        } else if (heartBeat.offlineTimestamp == 0) {
            heartBeat.offlineTimestamp = System.currentTimeMillis();
        } else if (System.currentTimeMillis() - heartBeat.offlineTimestamp >= heartBeat.timeOut) {
            heartBeat.machine.notifyNoHeartBeat(heartBeat.offlineTimestamp);
        }
    }
}
