/*
 * Feeds bytes straight into a Message and checks what reaches its IAnalyseListener, with no
 * channel or device involved. JUnit creates a new instance for each test, so both lists start
 * empty.
 */
package com.taldanix.nt.channel;

import com.taldanix.nt.command.CommandDef;
import com.taldanix.nt.command.CommandUtil;
import com.taldanix.nt.sys.Tools;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MessageTest {

    private final List<byte[]> cut = new ArrayList<>();
    private final List<byte[]> errors = new ArrayList<>();
    private final Message message = new Message(new IAnalyseListener() {
        @Override
        public void onCutout(byte[] data) {
            cut.add(data);
        }

        @Override
        public void onAnalyseError(String reason, byte[] data) {
            errors.add(data);
        }
    });

    @Test
    public void frameSplitOverTwoReadsComesOutWhole() {
        // Function byte 0x20 and a five-byte body; createCommandCode builds the whole frame,
        // including its check code.
        byte[] frame = CommandUtil.createCommandCode((byte) 0x20, CommandDef.ID_SELLOUT, new byte[]{1, 0, 1, 2, 3});

        // The first four bytes alone do not make a frame, so nothing is cut yet.
        message.append(Arrays.copyOfRange(frame, 0, 4), 4);
        assertTrue(cut.isEmpty());
        // The rest completes the frame, and it comes out as one array equal to the original.
        message.append(Arrays.copyOfRange(frame, 4, frame.length), frame.length - 4);

        assertEquals(1, cut.size());
        assertArrayEquals(frame, cut.get(0));
        assertTrue(Tools.checkCRC(cut.get(0)));
        assertTrue(errors.isEmpty());
    }

    @Test
    public void frameWithChangedByteIsDroppedAndTheNextOneStillComesThrough() {
        byte[] frame = CommandUtil.createCommandCode((byte) 0x20, CommandDef.ID_GET_MAC_PARAMETER, null);
        byte[] damaged = frame.clone();
        // Flips one bit in the sixth byte, so the check code no longer matches.
        damaged[5] ^= 0x40;

        message.append(damaged, damaged.length);
        assertEquals(1, errors.size());
        assertTrue(cut.isEmpty());

        // The good frame is cut right after, which shows the damaged bytes were not kept in front
        // of it.
        message.append(frame, frame.length);
        assertEquals(1, cut.size());
        assertArrayEquals(frame, cut.get(0));
    }

    @Test
    public void bytesThatDoNotStartAFrameAreRefused() {
        // Eight ASCII bytes with no frame structure are reported once, as a single error.
        message.append("AT+BAUD8".getBytes(), 8);

        assertEquals(1, errors.size());
        assertTrue(cut.isEmpty());
    }
}
