package com.taldanix.nt.command;

import com.taldanix.nt.Rig;
import com.taldanix.nt.treatment.FaultDef;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CommandTest {

    private static Rig rig;

    @BeforeClass
    public static void link() throws Exception {
        rig = Rig.serial("COMMANDS").awaitReady();
    }

    @AfterClass
    public static void unlink() throws Exception {
        rig.machine.destroy();
        rig.device.close();
    }

    @Test
    public void synchronousCommandCompletesWithItsResponse() {
        final AtomicInteger completed = new AtomicInteger();
        Command command = Command.create(CommandDef.ID_GET_SYSTEM_STATE, Command.TYPE_SYNC);
        command.setOnCompleteListener(c -> completed.incrementAndGet() > 0);

        assertEquals(CommandState.STATE_COMPLETED, rig.machine.executeCommand(command));
        assertEquals(1, completed.get());
        assertEquals(CommandDef.ID_GET_SYSTEM_STATE, command.getResult().getID());
        assertEquals(0, command.getResult().getErrorCode());
    }

    @Test
    public void asynchronousControlCommandHearsItsReplyThenCompletes() throws Exception {
        final CountDownLatch reply = new CountDownLatch(1);
        final CountDownLatch complete = new CountDownLatch(1);
        Command command = Command.create(CommandDef.ID_LIGHT_CONTROL, new byte[]{1}, Command.TYPE_ASYNC);
        command.setOnReplyListener(c -> {
            reply.countDown();
            return true;
        });
        command.setOnCompleteListener(c -> {
            assertEquals(0, reply.getCount());
            complete.countDown();
            return true;
        });

        assertEquals(1, rig.machine.executeCommand(command));
        assertTrue(complete.await(5, TimeUnit.SECONDS));
        assertEquals(CommandDef.ATT_REPLY, command.getLastAttentionData().getData()[0]);
        assertEquals(CommandDef.ID_LIGHT_CONTROL, command.getResult().getID());
    }

    @Test
    public void errorResponseGivesTheErrorStateCodeAndDescription() {
        final AtomicInteger errors = new AtomicInteger();
        rig.device.errorToNext(FaultDef.EN_ERR_THE_ADDR_NA);
        Command command = Command.create(CommandDef.ID_GET_SYSTEM_STATE, Command.TYPE_SYNC);
        command.setOnErrorListener(c -> errors.incrementAndGet() > 0);

        assertEquals(CommandState.STATE_RESULT_ERROR, rig.machine.executeCommand(command));
        assertEquals(1, errors.get());
        assertEquals(FaultDef.EN_ERR_THE_ADDR_NA, command.getErrorCode());
        assertEquals(FaultDef.getDesc(FaultDef.EN_ERR_THE_ADDR_NA), command.getErrorDescription());
    }
}
