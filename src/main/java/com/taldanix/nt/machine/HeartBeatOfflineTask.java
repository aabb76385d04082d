/*
 * Runnable that reports a machine going offline, handing the stored offline time and the reason
 * builder's text, read when it runs, to the heartbeat listener.
 */
package com.taldanix.nt.machine;

class HeartBeatOfflineTask implements Runnable
{
    final Machine machine;
    final long offlineTime;
    final StringBuilder reason;

    HeartBeatOfflineTask(Machine machine, long offlineTime, StringBuilder reason)
    {
        this.machine = machine;
        this.offlineTime = offlineTime;
        this.reason = reason;
    }

    @Override
    public void run()
    {
        machine.heartBeatListener.offline(offlineTime, reason.toString());
    }
}
