/*
 * Feeds a Maintainer made with null a report, a heartbeat and a command-failure frame, each too
 * short to read. It checks that no fault is set and that each input is logged, in that order,
 * through the logcat hook of the machine logger.
 */
package com.taldanix.nt.treatment;

import com.taldanix.nt.sys.Logger;
import org.junit.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class MaintainerTest {

    @Test
    public void tooShortReportsAndHeartbeatsAreIgnoredWithTheirLogLine() {
        final List<String> log = new CopyOnWriteArrayList<>();
        Logger.sLogger4Machine.setLogcat(log::add);
        Maintainer maintainer = new Maintainer(null);

        maintainer.onDataReceived(new byte[]{(byte) 0xF0, 0, 0x10, 1, 0, 0x12, 0x34});
        maintainer.onHeartBeat(new byte[]{0x04, 0x22});
        maintainer.onCommandFailed(new byte[]{(byte) 0xF0, 0, 0x22, 0x21, 0, 0x04, 0x22});

        assertNull(maintainer.getFault());
        assertTrue(log.get(0).contains("上报数据长度不足，已忽略"));
        assertTrue(log.get(1).contains("心跳数据长度不足，已忽略"));
        assertTrue(log.get(2).contains("命令失败数据长度不足，已忽略"));
    }
}
