/*
 * Runs as a console program. It takes a Machine either from a serial port path or as the first
 * device registered by MachineManager's service, then blocks on a latch until the first heartbeat.
 * After that it runs two synchronous commands in turn, prints their results and exits with status
 * 0, or with 1 when no device or no heartbeat appears.
 */
package com.taldanix.vendingcore;

import com.taldanix.nt.command.Command;
import com.taldanix.nt.command.CommandDef;
import com.taldanix.nt.common.model.Location;
import com.taldanix.nt.machine.HeartBeatListener;
import com.taldanix.nt.machine.Machine;
import com.taldanix.nt.machine.MachineManager;
import com.taldanix.nt.machine.StateChangeListener;
import com.taldanix.nt.sys.LogToFile;
import com.taldanix.nt.sys.Tools;
import com.taldanix.nt.treatment.FaultState;
import com.taldanix.nt.vendingmachine.model.ReqGetLocationCoordinateData;
import com.taldanix.nt.vendingmachine.model.ReqOutGoods;
import com.taldanix.nt.vendingmachine.model.RspOutGoods;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The app's part, in short: links one machine, waits for its heartbeat, prints its parameters,
 * lane table and location data, dispenses one item, then flushes the logs and exits.
 *
 *   java -cp target/classes com.taldanix.vendingcore.Example wifi | serial PATH
 */
public final class Example {

    public static void main(String[] args) throws InterruptedException {
        // Log files go under a folder in java.io.tmpdir.
        LogToFile.initialize(System.getProperty("java.io.tmpdir") + "/taldanix-example");
        Machine machine;
        // Only "serial" followed by a path selects the serial branch; "wifi", no arguments or any
        // other first word starts the service instead.
        if (args.length > 1 && "serial".equals(args[0])) {
            machine = Machine.create("VM00000001", args[1]);
        } else {
            MachineManager.startService();
            List machines = MachineManager.getMachines();
            // Polls every 100 ms for at most 300 tries, about 30 seconds, and stops as soon as a
            // device registers.
            for (int i = 0; i < 300 && machines.isEmpty(); i++) {
                Thread.sleep(100);
                machines = MachineManager.getMachines();
            }
            if (machines.isEmpty()) {
                System.out.println("no device registered on port 7890");
                System.exit(1);
            }
            // Takes the first registered machine; any others are ignored.
            machine = (Machine) machines.get(0);
        }

        // The first heartbeat counts this down; later heartbeats call countDown on zero, which
        // does nothing.
        final CountDownLatch online = new CountDownLatch(1);
        machine.setHeartBeatListener(new HeartBeatListener() {
            @Override
            public void online(byte[] body) {
                System.out.println("heartbeat: " + Tools.bytesToHexString(body));
                online.countDown();
            }

            @Override
            public void offline(long timeout, String cause) {
                // Going offline only prints; the wait below relies on its own timeout, not on this
                // call.
                System.out.println("offline: " + cause);
            }
        });
        machine.setStateChangeListener(new StateChangeListener() {
            @Override
            public void onRecover() {
                System.out.println("state: recovered");
            }

            @Override
            public void onChange(int state) {
                System.out.println("state: " + state);
            }

            @Override
            public void onFatal(FaultState faultState) {
                System.out.println("fatal: " + faultState);
            }

            @Override
            public void onError(FaultState faultState) {
                System.out.println("error: " + faultState);
            }

            @Override
            public void onWarn(FaultState faultState) {
                System.out.println("warn: " + faultState);
            }
        });
        // await returns false after 30 seconds without a heartbeat, and the program then quits
        // with status 1.
        if (!online.await(30, TimeUnit.SECONDS)) {
            System.out.println("no heartbeat from " + machine.getName());
            System.exit(1);
        }

        System.out.println(machine.getMetaData());
        // Prints the lane table loaded from the machine's metadata.
        System.out.println(machine.getMetaData().loadStorageMap());

        // The request body comes from an empty ReqGetLocationCoordinateData; TYPE_SYNC makes
        // executeCommand return the command's final state.
        Command location = Command.create(CommandDef.ID_GET_LOCATION_DATA,
                ReqGetLocationCoordinateData.valueOf(new ReqGetLocationCoordinateData()), Command.TYPE_SYNC);
        location.setOnCompleteListener(new LocationCoordinateCallback());
        machine.executeCommand(location);

        // Area 0, floor 0, lane 1 is the single lane asked to dispense.
        Location lane = new Location();
        lane.setArea(0);
        lane.setFloor(0);
        lane.setLocation(1);
        Command sellOut = Command.create(CommandDef.ID_SELLOUT, ReqOutGoods.valueOf(new ReqOutGoods(lane)), Command.TYPE_SYNC);
        sellOut.setOnCompleteListener(new OutGoodsResultCallback());
        // The same callback class handles both success and error, as two separate instances.
        sellOut.setOnErrorListener(new OutGoodsResultCallback());
        machine.executeCommand(sellOut);
        System.out.println("out goods: command state 0x" + Integer.toHexString(sellOut.getState()));
        // getResult can be null at this point, so the response is parsed only when a result
        // exists.
        if (sellOut.getResult() != null) {
            RspOutGoods rsp = RspOutGoods.valueOf(sellOut.getResult().getData());
            System.out.println("out goods: error code " + rsp.getEnErrorCode() + ", machine state 0x"
                    + Tools.byte2Hex(rsp.getMchSta()) + ", failed " + rsp.getOutGoodsFailedIndex());
        }

        // Logs are flushed first, because System.exit ends the JVM without waiting for other
        // threads.
        machine.flushLog();
        System.exit(0);
    }
}
