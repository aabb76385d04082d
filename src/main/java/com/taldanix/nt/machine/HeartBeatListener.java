/*
 * Callbacks for heartbeat state: online with a raw byte body, offline with a timeout and cause.
 */
package com.taldanix.nt.machine;

public interface HeartBeatListener {
    public void online(byte[] body);
    public void offline(long timeout, String cause);
}
