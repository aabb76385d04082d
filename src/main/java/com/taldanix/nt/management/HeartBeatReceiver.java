package com.taldanix.nt.management;

import com.taldanix.nt.command.Command;
import com.taldanix.nt.command.CommandDef;
import com.taldanix.nt.command.CommandUtil;
import com.taldanix.nt.sys.ByteBuffer;

/**
 * Records each heartbeat for HeartBeatWatchdog and answers with the machine name when the device
 * asks for it.
 */
class HeartBeatReceiver implements IDataReceiveListener {

    final HeartBeat heartBeat;

    /**
     * @param heartBeat the heart beat whose state is updated
     */
    HeartBeatReceiver(HeartBeat heartBeat) {
        this.heartBeat = heartBeat;
    }

    /**
     * Process the packet.
     *
     * @param data received packet
     */
    @Override
    public void onDataReceived(byte[] data) {
        // Set before the data is parsed, so the watchdog counts this packet as a heartbeat even if
        // the code below throws.
        heartBeat.hasHeartBeat = true;
        heartBeat.data = CommandUtil.getData(data);

        // bit 0 of the status byte is clear: send the machine name
        if ((heartBeat.data[2] & 0x01) == 0 ) {

            // initialize Command
            ByteBuffer byteBuffer = new ByteBuffer();
            // The name is sent as its bytes plus a trailing zero byte, so the device reads it as a
            // zero-terminated string.
            byteBuffer.append(heartBeat.machine.getName().getBytes());
            byteBuffer.append((byte)0);

            Command command = Command.create(CommandDef.ID_DEVICE_INIT, byteBuffer.copy(), Command.TYPE_ASYNC);

            heartBeat.machine.executeCommand(command);
        }

    }
}
