/*
 * Checks command helpers that need no link: serial number allocation and return in CommandUnique,
 * reading a frame's kind from byte 1, splitting a buffer too short to hold a frame, and
 * MachineMask equality.
 */
package com.taldanix.nt.command;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Serial numbers, frame kinds and machine masks, with no device. */
public class CommandCodecTest {

    @Test(timeout = 5000)
    public void serialNumbersRunOutAndTheLastOneReturnedIsHandedOutAgain() throws Exception {
        List<Byte> taken = new ArrayList<>();
        // Takes all 256 values a byte can hold.
        for (int i = 0; i < 256; i++) {
            taken.add(CommandUnique.getUniqueSN());
        }
        try {
            // With none left, a further request throws IllegalAccessException instead of handing
            // out a number twice.
            CommandUnique.getUniqueSN();
            fail("a 257th serial number");
        } catch (IllegalAccessException expected) {
        }

        // Returns one taken number; it is then the only free one, so the next request must give it
        // back.
        CommandUnique.returnUniqueSN((byte) 0, taken.get(5));
        assertEquals((byte) taken.get(5), CommandUnique.getUniqueSN());
    }

    @Test
    public void frameKindIsReadFromTheFunctionByte() {
        byte[] command = CommandUtil.createCommandCode(CommandDef.FUNC_DISPATCHING_SYSTEM, CommandDef.ID_LIGHT_CONTROL, null);
        // Byte 1 is overwritten after the frame is built, and that is the byte isCommand reads.
        command[1] = 0x01;
        byte[] response = CommandUtil.createCommandCode((byte) 0x21, CommandDef.ID_LIGHT_CONTROL, null);
        response[1] = 0x04;

        assertTrue(CommandUtil.isCommand(command));
        assertFalse(CommandUtil.isCommand(response));
        // Three bytes hold no whole frame, so the split gives an empty list.
        assertTrue(CommandUtil.splitDataFrame(new byte[]{1, 2, 3}).isEmpty());
    }

    @Test
    public void masksOfDifferentMachinesDiffer() {
        assertNotEquals(new MachineMask(MachineMask.STAND_ALONE), new MachineMask(MachineMask.PICKING_CART));
    }
}
