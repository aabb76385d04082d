/*
 * Checks firmware upgrade through an UpgradeListener. A good transfer reports begin, each page,
 * download and install in that order. A page garbled by the device ends in a CRC error, and a
 * missing firmware file is refused with NotFoundFileException. Listener calls are recorded as text
 * and compared through the list's toString.
 */
package com.taldanix.nt.machine;

import com.taldanix.nt.Rig;
import com.taldanix.nt.command.CommandDef;
import com.taldanix.nt.treatment.FaultDef;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class UpgradeTest {

    /**
     * Copy-on-write so the test thread can read the list while callbacks add to it.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    private final UpgradeListener listener = new UpgradeListener() {
        @Override
        public void onBegin(int size, int pageCount) {
            events.add("begin " + size + " " + pageCount);
        }

        @Override
        public void onProcess(int page) {
            events.add("page " + page);
        }

        @Override
        public void onDownloadComplete() {
            events.add("downloaded");
        }

        @Override
        public void onInstallComplete() {
            events.add("installed");
        }

        @Override
        public void onError(int code, String msg) {
            events.add("error " + Integer.toHexString(code) + " " + msg);
        }
    };

    private static File firmware(int size) throws Exception {
        byte[] bytes = new byte[size];
        // Seeding with the size makes the content the same on every run for a given size.
        new Random(size).nextBytes(bytes);
        File file = Files.createTempFile("firmware", ".bin").toFile();
        Files.write(file.toPath(), bytes);
        return file;
    }

    @Test
    public void upgradeSendsEveryPageAndInstalls() throws Exception {
        Rig rig = Rig.serial("UPGRADE").awaitReady();

        rig.machine.upgrade(firmware(490), listener);
        Rig.await(() -> events.contains("installed") ? true : null);
        // 490 bytes are expected to go in 2 pages. ID_UPGRADE must also have reached the device by
        // the time install is reported.
        assertEquals("[begin 490 2, page 1, page 2, downloaded, installed]", events.toString());
        assertNotNull(rig.device.awaitCommand(CommandDef.ID_UPGRADE, 0));
    }

    @Test
    public void refusedCrcEndsInError() throws Exception {
        Rig rig = Rig.serial("UPGRADE-CRC").awaitReady();
        // The device garbles the first page it receives. Its running CRC then differs from the one
        // the SDK sends with the last frame, and it answers with EN_ERR_UPGRADE_CRC.
        rig.device.damageNextPage();

        rig.machine.upgrade(firmware(600), listener);
        // Six events: begin, three pages, downloaded, then the error; install is never reported.
        Rig.await(() -> events.size() == 6 ? true : null);
        assertEquals("[begin 600 3, page 1, page 2, page 3, downloaded, error 4601 "
                + FaultDef.getDesc(FaultDef.EN_ERR_UPGRADE_CRC) + "]", events.toString());
    }

    @Test(expected = NotFoundFileException.class)
    public void missingFirmwareFileIsRefused() throws Exception {
        // Neither path exists; the expected exception must come from the missing firmware file.
        Machine.create("UPGRADE-MISSING", "/nonexistent/ttyS8").upgrade(new File("/nonexistent/firmware.bin"), listener);
    }
}
