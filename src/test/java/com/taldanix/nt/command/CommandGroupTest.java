/*
 * Runs CommandGroups against a serial rig and records each listener call as text in events, so a
 * test can compare the exact sequence. The tests cover limited rounds and running a group again,
 * pausing or going on after an error, stopping from a send listener, a synchronous command whose
 * reply arrives before its caller waits, and removing a command from inside a listener.
 */
package com.taldanix.nt.command;

import com.taldanix.nt.Rig;
import com.taldanix.nt.treatment.FaultDef;
import org.junit.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class CommandGroupTest {

    /**
     * CopyOnWriteArrayList because listeners run on SDK threads while the test thread reads the
     * list.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    /**
     * Builds an asynchronous group of one-byte commands with the given ids, 100 ms apart, with
     * every listener writing to events; ids appear in decimal, so ID_GET_SYSTEM_STATE shows as 33
     * and ID_LIGHT_CONTROL as 7.
     */
    private CommandGroup group(Rig rig, byte... ids) {
        CommandGroup group = CommandGroup.newInstance();
        for (byte id : ids) {
            group.add(Command.create(id, new byte[]{1}, Command.TYPE_ASYNC));
        }
        group.setCommandGroupInterval(100);
        group.setOnStartListener(c -> events.add("start " + c.getId()));
        group.setOnCompleteListener(c -> events.add("complete " + c.getId()));
        group.setOnErrorListener(c -> events.add("error " + c.getId()));
        group.setOnEndListener(c -> events.add("end"));
        group.setMachine(rig.machine);
        return group;
    }

    @Test
    public void limitedRoundsRunTheCommandsInOrderWithTheirListeners() throws Exception {
        Rig rig = Rig.serial("GROUP-ROUNDS").awaitReady();
        CommandGroup group = group(rig, CommandDef.ID_GET_SYSTEM_STATE, CommandDef.ID_LIGHT_CONTROL);
        group.setExecType(CommandGroup.TYPE_ROUND_LIMITED);
        // Two rounds per start; each round gives a start, two completions and an end, so eight
        // events in all.
        group.setExecCount(2);

        for (int run = 0; run < 2; run++) {
            events.clear();
            // moveFirst rewinds the group so the second run starts again from its first command.
            group.moveFirst();
            group.start();
            // Waits for both the eight events and the idle state, so the next run does not start
            // while the group is still finishing.
            Rig.await(() -> events.size() == 8 && group.getState() == CommandGroup.STATE_IDLE ? true : null);
            assertEquals("[start 33, complete 33, complete 7, end, start 33, complete 33, complete 7, end]", events.toString());
        }
    }

    @Test
    public void breakOnErrorStopsTheGroupAndContinueOnErrorGoesOn() throws Exception {
        Rig rig = Rig.serial("GROUP-ERRORS").awaitReady();
        CommandGroup breaking = group(rig, CommandDef.ID_GET_SYSTEM_STATE, CommandDef.ID_LIGHT_CONTROL);
        // The device answers the next command, the first of the group, with an error.
        rig.device.errorToNext(FaultDef.EN_ERR_THE_ADDR_NA);

        breaking.start();
        // By default an error pauses the group.
        Rig.await(() -> breaking.getState() == CommandGroup.STATE_PAUSE && events.contains("error 33") ? true : null);
        // The pause gives time for any further command or event to show up before the checks.
        Thread.sleep(500);
        assertEquals("[start 33, error 33]", events.toString());
        // The light command never reached the device.
        assertNull(rig.device.awaitCommand(CommandDef.ID_LIGHT_CONTROL, 0));

        events.clear();
        CommandGroup continuing = group(rig, CommandDef.ID_GET_SYSTEM_STATE, CommandDef.ID_LIGHT_CONTROL);
        // With continue-on-error, the error is reported and the next command still runs through to
        // the end.
        continuing.setBlockOnError(CommandGroup.TYPE_CONTINUE_ON_ERROR);
        rig.device.errorToNext(FaultDef.EN_ERR_THE_ADDR_NA);

        continuing.start();
        Rig.await(() -> events.contains("end") ? true : null);
        assertEquals("[start 33, error 33, complete 7, end]", events.toString());
    }

    @Test
    public void stopLetsTheRunningCommandEndAndSendsNoMore() throws Exception {
        Rig rig = Rig.serial("GROUP-STOP").awaitReady();
        final CommandGroup group = group(rig, CommandDef.ID_GET_SYSTEM_STATE, CommandDef.ID_LIGHT_CONTROL);
        // Stops the group from the first command's send listener; returning true lets that send go
        // ahead.
        group.setOnSendListener(c -> {
            group.stop();
            return true;
        });

        group.start();
        Rig.await(() -> events.contains("complete 33") ? true : null);
        Thread.sleep(500);
        // The first command still completes, but no end event follows and nothing more is sent.
        assertEquals("[start 33, complete 33]", events.toString());
        assertNull(rig.device.awaitCommand(CommandDef.ID_LIGHT_CONTROL, 0));
    }

    /**
     * The timeout turns a wait that never returns into a failure.
     */
    @Test(timeout = 30000)
    public void synchronousCommandAnsweredBeforeItsCallerWaitsStillReturns() throws Exception {
        Rig rig = Rig.serial("GROUP-SYNC").awaitReady();
        CommandGroup group = CommandGroup.newInstance();
        Command command = Command.create(CommandDef.ID_GET_SYSTEM_STATE, Command.TYPE_SYNC);
        group.add(command);
        // the reply comes while the send listener still holds the caller
        group.setOnSendListener(c -> {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return true;
        });

        // The command must have completed even though its reply arrived while the send listener
        // was still sleeping.
        rig.machine.executeCommandGroup(group);
        assertEquals(CommandState.STATE_COMPLETED, command.getState());
    }

    @Test
    public void removingTheNextCommandDoesNotRunTheCurrentOneAgain() throws Exception {
        Rig rig = Rig.serial("GROUP-REMOVE").awaitReady();
        // Two light commands, then system state; the start listener removes the second light
        // command, at index 1.
        final CommandGroup group = group(rig, CommandDef.ID_LIGHT_CONTROL, CommandDef.ID_LIGHT_CONTROL, CommandDef.ID_GET_SYSTEM_STATE);
        // Replacing the start listener means no "start" entry appears in events.
        group.setOnStartListener(c -> {
            events.add("removed " + group.remove(1).getId());
            return true;
        });

        group.start();
        Rig.await(() -> events.contains("end") ? true : null);
        // The remaining light command ran once, and the group went on to the third command.
        assertEquals("[removed 7, complete 7, complete 33, end]", events.toString());
        // Exactly one light frame reached the device: the first lookup finds it and the second
        // finds none.
        assertNotNull(rig.device.awaitCommand(CommandDef.ID_LIGHT_CONTROL, 0));
        assertNull(rig.device.awaitCommand(CommandDef.ID_LIGHT_CONTROL, 0));
    }
}
