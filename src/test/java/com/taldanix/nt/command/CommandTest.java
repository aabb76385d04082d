/*
 * Drives single Commands through a Machine against a device process on a serial or wifi rig,
 * checking both the SDK's results and the frames the device saw. Each test steers the device with
 * errorToNext, silentToNext or attentionOnlyToNext to produce error replies, unanswered frames and
 * commands that never finish. The last test checks multi-frame merging and CommandState without
 * any device.
 */
package com.taldanix.nt.command;

import com.taldanix.nt.Rig;
import com.taldanix.nt.channel.serial.SerialChannel;
import com.taldanix.nt.machine.Machine;
import com.taldanix.nt.treatment.FaultDef;
import com.taldanix.nt.vendingmachine.model.LocationCoordinate;
import com.taldanix.nt.vendingmachine.model.RspGetLocationCoordinateData;
import device.DeviceStandIn;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CommandTest {

    @Test
    public void synchronousCommandCompletesWithItsResponse() throws Exception {
        Rig rig = Rig.serial("SYNC").awaitReady();
        final AtomicInteger completed = new AtomicInteger();
        Command command = Command.create(CommandDef.ID_GET_SYSTEM_STATE, Command.TYPE_SYNC);
        // The listener counts its calls and returns true, since incrementAndGet gives at least 1.
        command.setOnCompleteListener(c -> completed.incrementAndGet() > 0);

        // For TYPE_SYNC, executeCommand returns the final state.
        assertEquals(CommandState.STATE_COMPLETED, rig.machine.executeCommand(command));
        assertEquals(1, completed.get());
        // The result frame carries the command's id and error code 0.
        assertEquals(CommandDef.ID_GET_SYSTEM_STATE, command.getResult().getID());
        assertEquals(0, command.getResult().getErrorCode());
    }

    @Test
    public void asynchronousControlCommandHearsItsReplyThenCompletes() throws Exception {
        Rig rig = Rig.serial("ASYNC").awaitReady();
        final CountDownLatch reply = new CountDownLatch(1);
        final CountDownLatch complete = new CountDownLatch(1);
        Command command = Command.create(CommandDef.ID_LIGHT_CONTROL, new byte[]{1}, Command.TYPE_ASYNC);
        // Fires when the reply attention arrives, before the result.
        command.setOnReplyListener(c -> {
            reply.countDown();
            return true;
        });
        command.setOnCompleteListener(c -> {
            // If this assertion failed, the countDown would be skipped, so the await below would
            // time out and fail the test.
            assertEquals(0, reply.getCount());
            complete.countDown();
            return true;
        });

        // The asynchronous call returns 1 rather than a final state; completion is awaited through
        // the latch.
        assertEquals(1, rig.machine.executeCommand(command));
        assertTrue(complete.await(5, TimeUnit.SECONDS));
        // The first data byte of the last attention frame is the reply marker.
        assertEquals(CommandDef.ATT_REPLY, command.getLastAttentionData().getData()[0]);
        assertEquals(CommandDef.ID_LIGHT_CONTROL, command.getResult().getID());
    }

    @Test
    public void errorResponseGivesTheErrorStateCodeAndDescription() throws Exception {
        Rig rig = Rig.serial("ERROR").awaitReady();
        final AtomicInteger errors = new AtomicInteger();
        // The device answers the next command with this error code.
        rig.device.errorToNext(FaultDef.EN_ERR_THE_ADDR_NA);
        Command command = Command.create(CommandDef.ID_GET_SYSTEM_STATE, Command.TYPE_SYNC);
        command.setOnErrorListener(c -> errors.incrementAndGet() > 0);

        // The failed synchronous call returns STATE_RESULT_ERROR and calls the error listener
        // once.
        assertEquals(CommandState.STATE_RESULT_ERROR, rig.machine.executeCommand(command));
        assertEquals(1, errors.get());
        assertEquals(FaultDef.EN_ERR_THE_ADDR_NA, command.getErrorCode());
        // The description is the one FaultDef holds for this code.
        assertEquals(FaultDef.getDesc(FaultDef.EN_ERR_THE_ADDR_NA), command.getErrorDescription());
    }

    @Test
    public void controlCommandOnAPulledSerialCableFailsAtOnce() throws Exception {
        Rig rig = Rig.serial("PULLED").awaitReady();
        // Rig.LINKS maps the SDK's port path to its socat process.
        Process link = Rig.LINKS.get(((SerialChannel) rig.machine.getChannel()).getPort());
        link.destroy();
        // waitFor makes sure the link is gone before the command is sent.
        link.waitFor();
        Command light = Command.create(CommandDef.ID_LIGHT_CONTROL, new byte[]{1}, Command.TYPE_SYNC);

        // The send fails on the channel at once, without waiting for a reply timeout.
        assertEquals(CommandState.STATE_SYS_CHANNEL_ERROR, rig.machine.executeCommand(light));
        assertEquals(4608, light.getErrorCode());
        // The failed command leaves the machine on standby.
        assertEquals(Machine.STATE_STANDBY, rig.machine.getState());
    }

    @Test
    public void unansweredControlCommandIsSentAgainUpToItsRetryCountThenFails() throws Exception {
        final Rig rig = Rig.serial("REPLY-TIMEOUT").awaitReady();
        // light control's reply and task timeouts are equal: when both come due, only the reply
        // timeout acts, asks the device and sends the frame it never took once more
        for (int run = 0; run < 5; run++) {
            // Only the first send of each run goes unanswered.
            rig.device.silentToNext();
            Command light = Command.create(CommandDef.ID_LIGHT_CONTROL, new byte[]{1}, Command.TYPE_SYNC);
            long start = System.currentTimeMillis();
            // The resend is answered, so the command still completes within 5 seconds.
            assertEquals(CommandState.STATE_COMPLETED, rig.machine.executeCommand(light));
            assertTrue(System.currentTimeMillis() - start < 5000);
            // The device saw the frame twice, both times with the command's serial number.
            for (int sent = 0; sent < 2; sent++) {
                assertEquals(light.getSN(), CommandUtil.getCmdSN(rig.device.awaitCommand(CommandDef.ID_LIGHT_CONTROL, 0)));
            }
            // There is no third send, and the device is then asked about the task state.
            assertNull(rig.device.awaitCommand(CommandDef.ID_LIGHT_CONTROL, 0));
            rig.device.awaitCommand(CommandDef.ID_GET_TASK_STATE, 0);
        }
        final AtomicInteger errors = new AtomicInteger();
        Command command = Command.create(CommandDef.ID_LIGHT_CONTROL, new byte[]{1}, Command.TYPE_SYNC);
        // With two retries the device can receive up to three sends in all.
        command.setRetryCount(2);
        // each reply timeout warns first; the device then stays silent to the frame sent again
        command.setOnWarnListener(c -> {
            rig.device.silentToNext();
            return true;
        });
        command.setOnErrorListener(c -> errors.incrementAndGet() > 0);
        // Silence for the first send; the warn listener renews it before each resend, so no send
        // is answered.
        rig.device.silentToNext();

        // Once the retries run out, the synchronous call returns STATE_REPLY_TIMEOUT and the error
        // listener fires once.
        assertEquals(CommandState.STATE_REPLY_TIMEOUT, rig.machine.executeCommand(command));
        assertTrue(command.isReplyTimeout());
        assertEquals(1, errors.get());
        // The first send and both retries carry the same serial number.
        for (int sent = 0; sent < 3; sent++) {
            assertEquals(command.getSN(), CommandUtil.getCmdSN(rig.device.awaitCommand(CommandDef.ID_LIGHT_CONTROL, 0)));
        }
        assertNull(rig.device.awaitCommand(CommandDef.ID_LIGHT_CONTROL, 0));
        // The closing inquiry carries the command's serial number as its only data byte.
        assertArrayEquals(new byte[]{command.getSN()}, CommandUtil.getData(rig.device.awaitCommand(CommandDef.ID_GET_TASK_STATE, 0)));
    }

    @Test
    public void commandStillRunningOnTheDeviceIsAskedAboutAgainAndKeptWaiting() throws Exception {
        Rig rig = Rig.serial("STILL-RUNNING").awaitReady();
        final AtomicInteger errors = new AtomicInteger();
        // The device replies to the next command but sends no result, so the command stays open.
        rig.device.attentionOnlyToNext();
        Command command = Command.create(CommandDef.ID_LIGHT_CONTROL, new byte[]{1}, Command.TYPE_ASYNC, 0, 300);
        command.setWrapInterval(200);
        command.setOnErrorListener(c -> errors.incrementAndGet() > 0);

        rig.machine.executeCommand(command);
        // The SDK keeps asking about the task, and each inquiry names this command by its serial
        // number.
        for (int asked = 0; asked < 2; asked++) {
            byte[] inquiry = rig.device.awaitCommand(CommandDef.ID_GET_TASK_STATE, 5000);
            assertArrayEquals(new byte[]{command.getSN()}, CommandUtil.getData(inquiry));
        }
        // The command is still locked and no error was raised.
        assertTrue(command.isLock());
        assertEquals(0, errors.get());
        rig.machine.destroy();
    }

    @Test
    public void commandTheRestartedDeviceDidNotReceiveEndsInError() throws Exception {
        Rig rig = Rig.wifi(3).awaitReady();
        final CountDownLatch reply = new CountDownLatch(1);
        final CountDownLatch error = new CountDownLatch(1);
        // The wifi device replies but never finishes the command.
        rig.device.attentionOnlyToNext();
        Command command = Command.create(CommandDef.ID_LIGHT_CONTROL, new byte[]{1}, Command.TYPE_ASYNC, 0, 2000);
        command.setOnReplyListener(c -> {
            reply.countDown();
            return true;
        });
        command.setOnErrorListener(c -> {
            error.countDown();
            return true;
        });

        rig.machine.executeCommand(command);
        assertTrue(reply.await(5, TimeUnit.SECONDS));
        // Closing the device and starting a new one on index 3 models a restart that lost the
        // running command.
        rig.device.close();
        DeviceStandIn restarted = DeviceStandIn.start("--wifi", "localhost", "7890", "--index", "3");

        // The error arrives within 10 s as STATE_TASK_TIMEOUT, and its description says the
        // command was not received.
        assertTrue(error.await(10, TimeUnit.SECONDS));
        assertEquals(CommandState.STATE_TASK_TIMEOUT, command.getState());
        assertTrue(command.getErrorDescription().contains("未接收该命令"));
        // The task-state inquiry went to the restarted device.
        assertNotNull(restarted.awaitCommand(CommandDef.ID_GET_TASK_STATE, 0));
    }

    @Test
    public void multiFrameResultIsMergedInOrder() throws Exception {
        List<String> args = new ArrayList<>();
        // Sixty lanes: lane 23 gives "0,2,3,230,5", and the fourth field, ten times the lane
        // number, is the X value checked below.
        for (int lane = 0; lane < 60; lane++) {
            args.add("--lane");
            args.add("0," + lane / 10 + "," + lane % 10 + "," + lane * 10 + ",5");
        }
        Rig rig = Rig.serial("MULTI-FRAME", args.toArray(new String[0])).awaitReady();
        Command command = Command.create(CommandDef.ID_GET_LOCATION_DATA, Command.TYPE_SYNC);

        assertEquals(CommandState.STATE_COMPLETED, rig.machine.executeCommand(command));
        // The result arrived as three response frames.
        assertEquals(3, command.getResponseData().size());
        // The merged result still lists all 60 coordinates, in lane order.
        List coordinates = RspGetLocationCoordinateData.valueOf(command.getResult().getData()).getLocationCoordinates();
        assertEquals(60, coordinates.size());
        for (int lane = 0; lane < 60; lane++) {
            assertEquals(lane * 10, ((LocationCoordinate) coordinates.get(lane)).getPosXValue());
        }
    }

    @Test
    public void framesWithoutTheirFirstGiveAResultError() {
        // A middle and a last frame with no first frame before them.
        byte[] middle = CommandUtil.createCommandCode((byte) 0x29, CommandDef.ID_GET_LOCATION_DATA, new byte[]{1, 2});
        byte[] last = CommandUtil.createCommandCode((byte) 0x2D, CommandDef.ID_GET_LOCATION_DATA, new byte[]{3});
        // Merging them gives null.
        assertNull(CommandUtil.mergeMultiFrameData(Arrays.asList(middle, last)));

        CommandState state = new CommandState(null, null);
        // The middle frame alone is accepted as a response.
        assertEquals(CommandState.STATE_RESPONSE_SUCCESS, state.update(middle));
        // The last frame then ends it as a result error with code 65535 and no result.
        assertEquals(CommandState.STATE_RESULT_ERROR, state.update(last));
        assertEquals(65535, state.getErrCode());
        assertNull(state.getResult());
    }
}
