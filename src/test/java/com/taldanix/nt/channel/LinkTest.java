/*
 * JUnit tests of the link layer over both transports: a serial Machine on a socat pseudo-terminal
 * pair with a device process on the other end, and wifi devices registering with the service on
 * port 7890. They check port validation and heartbeats, the open error for a missing port, naming
 * and registration by type and index, that refused first heartbeats leave a connection usable, and
 * that a link closed by the device reaches the monitor.
 */
package com.taldanix.nt.channel;

import com.taldanix.nt.Rig;
import com.taldanix.nt.channel.serial.SerialChannel;
import com.taldanix.nt.command.CommandDef;
import com.taldanix.nt.command.CommandUtil;
import com.taldanix.nt.machine.HeartBeatListener;
import com.taldanix.nt.machine.Machine;
import com.taldanix.nt.machine.MachineManager;
import com.taldanix.nt.machine.MachineType;
import com.taldanix.nt.sys.Logger;
import device.DeviceStandIn;
import org.junit.Test;

import java.io.OutputStream;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class LinkTest {

    @Test
    public void serialPortIsValidatedAndTheHeartbeatGoesOnline() throws Exception {
        // pty[0] is the SDK's end and pty[1] the device's end.
        String[] pty = Rig.ptyPair();
        DeviceStandIn device = DeviceStandIn.start("--serial", pty[1]);
        Machine machine = Machine.create("SERIAL-LINK", pty[0]);
        final CountDownLatch available = new CountDownLatch(1);
        final CountDownLatch online = new CountDownLatch(1);
        // Listeners are attached right after create, so the latches count only what arrives from
        // then on.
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

        // Each wait has its own limit: 10 s for validation, 15 s for the first heartbeat.
        assertTrue(available.await(10, TimeUnit.SECONDS));
        // The device must have recorded a serial test command.
        assertNotNull(device.awaitCommand(CommandDef.ID_TEST_SERIAL, 0));
        assertTrue(online.await(15, TimeUnit.SECONDS));
        assertTrue(machine.getChannel().isValidate());
        machine.destroy();
        device.close();
    }

    @Test
    public void missingSerialPortGivesTheOpenErrorCode() {
        // No device is started, and the path does not exist.
        Machine machine = Machine.create("SERIAL-MISSING", "/nonexistent/ttyS9");

        // open is called directly and returns the error code instead of throwing.
        assertEquals(SerialChannel.IO_EXCEPTION, machine.getChannel().open());
        assertFalse(machine.getChannel().isValidate());
        machine.destroy();
    }

    @Test
    public void wifiDeviceIsRegisteredUnderItsTypeAndIndexAndNamed() throws Exception {
        Rig rig = Rig.wifi(7);

        // The expected name carries type 2 and index 7 padded to three digits.
        assertEquals("SW00-2-007", rig.machine.getName());
        assertEquals(MachineType.PICKING_CART, rig.machine.getType());
        // The manager finds the same machine by its type and index.
        assertEquals(rig.machine, MachineManager.getMachine(MachineType.PICKING_CART, (byte) 7));
        // The device gets its name only some time after registering, so the test polls for it.
        Rig.await(() -> rig.device.getName());
        assertEquals(rig.machine.getName(), rig.device.getName());
        rig.device.close();
    }

    @Test
    public void refusedFirstHeartbeatsLeaveTheWifiLinkUsable() throws Exception {
        Rig.startService();
        // Captures every machine log line; CopyOnWriteArrayList lets service threads add lines
        // while the test reads them.
        final List<String> log = new CopyOnWriteArrayList<>();
        Logger.sLogger4Machine.setLogcat(log::add);
        try (Socket socket = new Socket("localhost", 7890)) {
            OutputStream out = socket.getOutputStream();
            Thread.sleep(100);
            // The first heartbeat body has only three bytes and is refused as too short.
            out.write(CommandUtil.createCommandCode(CommandDef.FUNC_DISPATCHING_SYSTEM, CommandDef.ID_HEART_BEAT, new byte[]{0, 0, 0}));
            // The second carries 9 where the device type goes and is refused as an invalid type.
            out.write(CommandUtil.createCommandCode(CommandDef.FUNC_DISPATCHING_SYSTEM, CommandDef.ID_HEART_BEAT, new byte[]{0, 0, 0, 9, 8}));
            // The third, with type 3 and index 8 on the same socket, is accepted and registers a
            // transit cart.
            out.write(CommandUtil.createCommandCode(CommandDef.FUNC_DISPATCHING_SYSTEM, CommandDef.ID_HEART_BEAT, new byte[]{0, 0, 0, 3, 8}));

            // Registration from the third frame shows the connection still works after the two
            // refusals.
            Rig.await(() -> MachineManager.getMachine(MachineType.TRANSIT_CART, (byte) 8));
            // Both refusals must have been logged with their reasons.
            assertTrue(log.stream().anyMatch(l -> l.contains("心跳数据长度不足，无法创建 Machine")));
            assertTrue(log.stream().anyMatch(l -> l.contains("心跳数据中的设备类型无效：9")));
        }
    }

    @Test
    public void wifiLinkClosedByTheDeviceTellsTheMonitor() throws Exception {
        // awaitReady makes sure the link is up and idle before the monitor is replaced.
        Rig rig = Rig.wifi(5).awaitReady();
        final CountDownLatch unavailable = new CountDownLatch(1);
        rig.machine.setChannelMonitor(new IChannelMonitor() {
            @Override
            public void onAvailable() {
            }

            @Override
            public void onUnavailable() {
                unavailable.countDown();
            }

            @Override
            public void onReceivedUnknownData(String reason, byte[] data) {
            }
        });

        // Closing the device ends the socket from its side; the SDK must notice this and call
        // onUnavailable within 5 s.
        rig.device.close();
        assertTrue(unavailable.await(5, TimeUnit.SECONDS));
        // The channel also stops counting as validated.
        assertFalse(rig.machine.getChannel().isValidate());
    }
}
