/*
 * Runnable that hands the stored heartbeat bytes to the machine heartbeat listener's online
 * method.
 */
package com.taldanix.nt.machine;

class HeartBeatOnlineTask implements Runnable
{
    final Machine machine;
    final byte[] data;

    HeartBeatOnlineTask(Machine machine, byte[] data)
    {
        this.machine = machine;
        this.data = data;
    }

    @Override
    public void run()
    {
        machine.heartBeatListener.online(data);
    }
}
