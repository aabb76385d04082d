/*
 * Routes each received packet to the listener registered for its command ID, kept in a map that
 * every access locks on the map itself. Registering an ID again replaces its listener, and removal
 * or destory drop one or all of them. The listener is handed to ActuatorProxy's actuator after the
 * lock is released, and packets whose ID has no listener are dropped.
 */
package com.taldanix.nt.management;

import com.taldanix.nt.command.CommandUtil;
import com.taldanix.nt.sys.ActuatorProxy;

import java.util.HashMap;

public class Dispatcher implements IDataReceiveListener {
    private final HashMap onDataReceiveListenerPool = new HashMap();

    @Override
    public void onDataReceived(final byte[] data) {
        byte cmdId = CommandUtil.getCmdID(data);

        final IDataReceiveListener onDataReceiveListener;
        // One read under the lock that registration and removal also take.
        synchronized (onDataReceiveListenerPool) {
            onDataReceiveListener = (IDataReceiveListener) onDataReceiveListenerPool.get(cmdId);
        }
        if (null != onDataReceiveListener) {
            ActuatorProxy.actuator().execute(() -> onDataReceiveListener.onDataReceived(data)
            );
        }
    }

    public void setDataReceiveListener(final byte cmdId, final IDataReceiveListener onDataReceivedListener) {
        synchronized (onDataReceiveListenerPool) {
            // The byte is boxed to a Byte key, the same way as the lookup in onDataReceived, so
            // equal IDs match.
            onDataReceiveListenerPool.put(cmdId, onDataReceivedListener);
        }
    }

    public void removeDataReceiveListener(final byte cmdId) {
        synchronized (onDataReceiveListenerPool) {
            onDataReceiveListenerPool.remove(cmdId);
        }
    }

    public void destory() {
        synchronized (onDataReceiveListenerPool) {
            onDataReceiveListenerPool.clear();
        }
    }
}
