/*
 * Runs a Machine against the device end of a Rig and checks heartbeat loss and return, energy
 * saving and waking, fault reports and their repair policy, logging of a failed command, QR
 * upload, the report of too few configured machines, destroy, and metadata and out-goods. Listener
 * callbacks become short text lines on a queue. hear reads that queue in order and skips unrelated
 * lines, so each test waits on what the machine reports rather than on fixed delays. The log
 * directory is set once in logTo before any test, and read gathers the text of the log files
 * written under it.
 */
package com.taldanix.nt.machine;

import com.taldanix.nt.Rig;
import com.taldanix.nt.channel.IChannel;
import com.taldanix.nt.command.Command;
import com.taldanix.nt.command.CommandDef;
import com.taldanix.nt.command.CommandState;
import com.taldanix.nt.command.CommandUtil;
import com.taldanix.nt.common.model.Location;
import com.taldanix.nt.sys.LogToFile;
import com.taldanix.nt.treatment.FaultDef;
import com.taldanix.nt.treatment.FaultState;
import com.taldanix.nt.vendingmachine.model.ReqOutGoods;
import com.taldanix.nt.vendingmachine.model.RspOutGoods;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class MachineJobsTest {

    /**
     * Shared by every test in the class; read looks for log files in its Logs/<kind> subfolders.
     */
    private static File logs;

    /**
     * Runs once before all tests, so every machine the tests create logs into the temporary
     * directory.
     */
    @BeforeClass
    public static void logTo() throws Exception {
        logs = Files.createTempDirectory("nt-logs").toFile();
        LogToFile.initialize(logs.getPath());
    }

    /** Records what the listeners hear, one line per event, such as "change 1" or "error 2204". */
    private static BlockingQueue<String> listen(Machine machine) {
        // A blocking queue lets the test thread wait in hear until a callback adds a line.
        final BlockingQueue<String> events = new LinkedBlockingQueue<>();
        machine.setStateChangeListener(new StateChangeListener() {
            @Override
            public void onRecover() {
                events.add("recover");
            }

            @Override
            public void onChange(int state) {
                events.add("change " + state);
            }

            @Override
            public void onFatal(FaultState faultState) {
                // Codes are written by Integer.toHexString, in lowercase hex without prefix or
                // leading zeros, so a code of 0x2204 is heard as "error 2204".
                events.add("fatal " + Integer.toHexString(faultState.getCode()));
            }

            @Override
            public void onError(FaultState faultState) {
                events.add("error " + Integer.toHexString(faultState.getCode()));
            }

            @Override
            public void onWarn(FaultState faultState) {
                events.add("warn " + Integer.toHexString(faultState.getCode()));
            }
        });
        machine.setHeartBeatListener(new HeartBeatListener() {
            @Override
            public void online(byte[] body) {
                events.add("online");
            }

            @Override
            public void offline(long timeout, String cause) {
                events.add("offline " + cause);
            }
        });
        // The slave's name is part of the line, so a rig made as "QRCODE" yields "qr QRCODE "
        // followed by the text.
        machine.setQrCodeDataUploadListener((slave, text) -> events.add("qr " + slave.getName() + " " + text));
        return events;
    }

    /** Waits, bounded, until an event starting with this text is heard; earlier events are dropped. */
    private static String hear(BlockingQueue<String> events, String start) throws InterruptedException {
        // One deadline covers the whole wait, and each poll gets only the time left, so a stream
        // of unrelated events cannot stretch it past 20 seconds. A timed-out poll gives null,
        // which ends the loop and fails the test.
        long end = System.currentTimeMillis() + 20000;
        for (String e; (e = events.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null; ) {
            // Lines that do not match are consumed and lost. Calls must therefore ask for events
            // in the order they arrive: asking for an earlier event after a later one was heard
            // fails.
            if (e.startsWith(start)) {
                return e;
            }
        }
        throw new AssertionError("not heard: " + start);
    }

    private static String read(String kind) throws Exception {
        StringBuilder text = new StringBuilder();
        // listFiles gives null while the folder does not exist, and that is read as empty text
        // rather than an exception.
        File[] files = new File(logs, "Logs/" + kind).listFiles();
        for (File f : files == null ? new File[0] : files) {
            // Files are joined in whatever order listFiles gives, which is unspecified, so callers
            // only check with contains.
            text.append(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        }
        return text.toString();
    }

    @Test
    public void heartbeatGoesOfflineWhenTheDeviceIsSilentAndBackOnline() throws Exception {
        Rig rig = Rig.serial("HEARTBEAT");
        BlockingQueue<String> events = listen(rig.machine);
        // No awaitReady here: the test itself waits for standby and the first online heartbeat.
        hear(events, "change " + Machine.STATE_STANDBY);
        hear(events, "online");

        // With the device silent, the machine must report offline with this exact cause text and
        // drop to STATE_UNKONWN.
        rig.device.stopHeartBeat();
        assertEquals("offline 下位机没有动静。", hear(events, "offline"));
        assertEquals(Machine.STATE_UNKONWN, rig.machine.getState());

        // Resuming heartbeats must bring the machine back to standby, not leave it unknown.
        rig.device.resumeHeartBeat();
        hear(events, "online");
        assertEquals(Machine.STATE_STANDBY, rig.machine.getState());
    }

    @Test
    public void energySavingAndWakeLeaveTheMachineUsable() throws Exception {
        Rig rig = Rig.serial("ENERGY").awaitReady();

        rig.machine.energySaving();
        assertEquals(Machine.STATE_ENERGY_SAVING, rig.machine.getState());
        // Entering energy saving sends ID_ENERGY_SAVING with data 0, and standBy sends it with 1.
        // The timeout of 0 means each frame must already have arrived when the call returns.
        assertArrayEquals(new byte[]{0}, CommandUtil.getData(rig.device.awaitCommand(CommandDef.ID_ENERGY_SAVING, 0)));

        rig.machine.standBy();
        assertEquals(Machine.STATE_STANDBY, rig.machine.getState());
        assertArrayEquals(new byte[]{1}, CommandUtil.getData(rig.device.awaitCommand(CommandDef.ID_ENERGY_SAVING, 0)));
        rig.machine.stopBoredTime();

        // A synchronous light command must complete after waking. The state must then read
        // standby; the lambda gives null while it does not.
        Command light = Command.create(CommandDef.ID_LIGHT_CONTROL, new byte[]{1}, Command.TYPE_SYNC);
        assertEquals(CommandState.STATE_COMPLETED, rig.machine.executeCommand(light));
        Rig.await(() -> rig.machine.getState() == Machine.STATE_STANDBY ? true : null);
    }

    @Test
    public void faultReportsReachTheListenerRunTheirPolicyAndRecover() throws Exception {
        Rig rig = Rig.serial("FAULTS").awaitReady();
        BlockingQueue<String> events = listen(rig.machine);

        // A system error reported with state 0 must reach onError and, through the auto-repair
        // policy, lead the machine to send ID_RECOVERY within 10 seconds. A clean report (0, 0)
        // then gives onRecover.
        rig.device.report(FaultDef.EN_ERR_SYSTEM_ERROR, 0);
        hear(events, "error 2204");
        assertNotNull(rig.device.awaitCommand(CommandDef.ID_RECOVERY, 10000));   // auto-repair policy
        rig.device.report(0, 0);
        hear(events, "recover");

        // With MACHINE_STATE_FAULT the machine must move to STATE_FAULT before onFatal. Because
        // hear drops earlier lines, hearing the change first also checks this order.
        rig.device.report(FaultDef.EN_ERR_AX_MOTOR_BROKEN, FaultDef.MACHINE_STATE_FAULT);
        hear(events, "change " + Machine.STATE_FAULT);
        hear(events, "fatal 1401");
        assertTrue(rig.machine.hasFault());
        rig.device.report(0, 0);
        hear(events, "recover");
        assertFalse(rig.machine.hasFault());
    }

    @Test
    public void failedCommandReachesTheMaintainerAndTheBlackBoxLog() throws Exception {
        Rig rig = Rig.serial("FAILED").awaitReady();
        BlockingQueue<String> events = listen(rig.machine);
        // Sent first so the BlackBox log holds it. The expected text shows the whole frame as
        // spaced hex, not only the three data bytes.
        rig.device.sendBlackBox(new byte[]{0x11, 0x22, 0x33});

        // The device answers the next command with an error carrying this code, so
        // GET_SYSTEM_STATE fails. The failure must then reach onError and trigger ID_RECOVERY.
        rig.device.errorToNext(FaultDef.EN_ERR_SYSTEM_ERROR);
        Command command = Command.create(CommandDef.ID_GET_SYSTEM_STATE, Command.TYPE_SYNC);
        rig.machine.executeCommand(command);
        hear(events, "error 2204");
        assertNotNull(rig.device.awaitCommand(CommandDef.ID_RECOVERY, 10000));

        // Each attempt flushes the machine's log first. The lambda gives null until the BlackBox
        // log holds both the black-box data and the error code.
        Rig.await(() -> {
            rig.machine.flushLog();
            String box = read("BlackBox");
            return box.contains("BlackBoxData|F0 00 10 03 03 11 22 33") && box.contains("Error Code=0x2204") ? box : null;
        });
    }

    @Test
    public void longQrCodeReachesItsListener() throws Exception {
        Rig rig = Rig.serial("QRCODE").awaitReady();
        BlockingQueue<String> events = listen(rig.machine);
        // A 150-character text, 15 copies of a 10-character piece, that must arrive unchanged.
        String text = String.join("", Collections.nCopies(15, "QR-0123456"));

        rig.device.sendQrCode(text);
        assertEquals("qr QRCODE " + text, hear(events, "qr"));
    }

    @Test
    public void typesWithFewerMachinesThanConfiguredAreReported() throws Exception {
        final BlockingQueue<Map> reports = new LinkedBlockingQueue<>();
        // Set through a static method on MachineManager rather than on one machine.
        MachineManager.setOnInitUnfinishedListener(reports::add);
        Map<MachineType, Integer> configuration = new HashMap<>();
        // Asks for one RECYCLE_BIN. The report maps that type to the number actually found,
        // expected to be 0.
        configuration.put(MachineType.RECYCLE_BIN, 1);

        MachineManager.setConfigration(configuration);
        // poll gives null after 30 seconds without a report, and assertNotNull then fails.
        Map report = reports.poll(30, TimeUnit.SECONDS);
        assertNotNull(report);
        assertEquals(0, report.get(MachineType.RECYCLE_BIN));
    }

    @Test
    public void destroyClosesTheLinkTellsTheListenerAndWritesTheLog() throws Exception {
        Rig rig = Rig.serial("DESTROY").awaitReady();
        BlockingQueue<String> events = listen(rig.machine);
        // Taken before destroy so the channel can still be checked once destroy has run.
        IChannel channel = rig.machine.getChannel();

        rig.machine.destroy();
        // The first change heard after destroy must be to STATE_UNKONWN.
        assertEquals("change " + Machine.STATE_UNKONWN, hear(events, "change"));
        assertFalse(channel.isValidate());
        assertFalse(rig.machine.isInit());
        // read joins every file under Logs/Machine, and one of them must hold a [DESTROY] line.
        assertTrue(read("Machine").contains("[DESTROY]"));
    }

    @Test
    public void metaDataStorageMapAndOutGoodsComeFromTheDevice() throws Exception {
        // Two lanes, as area, floor, number, x and y, in areas 0 and 1 at x 100 and 900, with a
        // size of 1500 by 1900. The metadata below must come from what the device reports for
        // these.
        Rig rig = Rig.serial("META", "--lane", "0,0,1,100,200", "--lane", "1,0,2,900,300",
                "--size", "1500,1900").awaitReady();

        MacMetaData meta = rig.machine.getMetaData();
        assertEquals("STANDIN001", meta.getMacIdFromSlave());
        assertEquals(1500, meta.getWidth());
        assertEquals(1900, meta.getHeight());
        // Two distinct areas among the lanes give an area count of 2.
        assertEquals(2, meta.getAreaCount());

        StorageMap map = meta.loadStorageMap();
        assertEquals(2, map.getAreaCount());
        // Area 1's only lane (floor 0, number 2) is at x 900. That is also the area's start, since
        // the device gives each area the least x of its lanes.
        assertEquals(900, map.getLocation(1, 0, 2).x);
        assertEquals(900, map.getArea(1).getPos());

        // Only area and location are set; the floor keeps its default, which is sent as 0 below.
        Location lane = new Location();
        lane.setArea(1);
        lane.setLocation(2);
        Command out = Command.create(CommandDef.ID_SELLOUT, ReqOutGoods.valueOf(new ReqOutGoods(lane)), Command.TYPE_SYNC);
        rig.machine.executeCommand(out);
        // Decodes the answer data of the synchronous command. The device answers a sellout with no
        // error and no failed lanes.
        RspOutGoods rsp = RspOutGoods.valueOf(out.getResult().getData());
        assertEquals(0, rsp.getEnErrorCode());
        assertEquals(0, rsp.getOutGoodsFailedCount());
        byte[] sent = rig.device.awaitCommand(CommandDef.ID_SELLOUT, 0);
        // The last three bytes are area 1, floor 0 and location 2, as set on the lane.
        assertArrayEquals(new byte[]{1, 1, 0, 1, 0, 2}, CommandUtil.getData(sent));
    }
}
