package com.taldanix.nt.channel;

import com.taldanix.nt.Rig;
import com.taldanix.nt.channel.serial.SerialChannel;
import com.taldanix.nt.command.CommandDef;
import com.taldanix.nt.machine.HeartBeatListener;
import com.taldanix.nt.machine.Machine;
import com.taldanix.nt.machine.MachineManager;
import com.taldanix.nt.machine.MachineType;
import device.DeviceStandIn;
import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class LinkTest {

    @Test
    public void serialPortIsValidatedAndTheHeartbeatGoesOnline() throws Exception {
        String[] pty = Rig.ptyPair();
        DeviceStandIn device = DeviceStandIn.start("--serial", pty[1]);
        Machine machine = Machine.create("SERIAL-LINK", pty[0]);
        final CountDownLatch available = new CountDownLatch(1);
        final CountDownLatch online = new CountDownLatch(1);
        machine.setChannelMonitor(new IChannelMonitor() {
            @Override
            public void onAvailable() {
                available.countDown();
            }

            @Override
            public void onUnavailable() {
            }

            @Override
            public void onReceivedUnknownData(String reason, byte[] data) {
            }
        });
        machine.setHeartBeatListener(new HeartBeatListener() {
            @Override
            public void online(byte[] body) {
                online.countDown();
            }

            @Override
            public void offline(long timeout, String cause) {
            }
        });

        assertTrue(available.await(10, TimeUnit.SECONDS));
        assertNotNull(device.awaitCommand(CommandDef.ID_TEST_SERIAL, 0));
        assertTrue(online.await(15, TimeUnit.SECONDS));
        assertTrue(machine.getChannel().isValidate());
        machine.destroy();
        device.close();
    }

    @Test
    public void missingSerialPortGivesTheOpenErrorCode() {
        Machine machine = Machine.create("SERIAL-MISSING", "/nonexistent/ttyS9");

        assertEquals(SerialChannel.IO_EXCEPTION, machine.getChannel().open());
        assertFalse(machine.getChannel().isValidate());
        machine.destroy();
    }

    @Test
    public void wifiDeviceIsRegisteredUnderItsTypeAndIndexAndNamed() throws Exception {
        Rig rig = Rig.wifi(7);

        assertEquals("SW00-2-007", rig.machine.getName());
        assertEquals(MachineType.PICKING_CART, rig.machine.getType());
        assertEquals(rig.machine, MachineManager.getMachine(MachineType.PICKING_CART, (byte) 7));
        Rig.await(() -> rig.device.getName());
        assertEquals(rig.machine.getName(), rig.device.getName());
        rig.device.close();
    }
}
