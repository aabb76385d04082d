package com.taldanix.nt;

import com.taldanix.nt.channel.wifi.WifiService;
import com.taldanix.nt.machine.Machine;
import com.taldanix.nt.machine.MachineManager;
import device.DeviceStandIn;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.fail;

/** A machine joined to a device stand-in, as the example joins them. */
public final class Rig {

    public final Machine machine;
    public final DeviceStandIn device;

    /** The socat process behind each SDK end of a pseudo-terminal pair, so a test can pull the cable. */
    public static final Map<String, Process> LINKS = new ConcurrentHashMap<>();

    private Rig(Machine machine, DeviceStandIn device) {
        this.machine = machine;
        this.device = device;
    }

    /** A serial machine on a fresh socat pseudo-terminal pair, with the stand-in on the other end. */
    public static Rig serial(String name, String... deviceArgs) throws Exception {
        String[] pty = ptyPair();
        String[] args = new String[deviceArgs.length + 2];
        args[0] = "--serial";
        args[1] = pty[1];
        System.arraycopy(deviceArgs, 0, args, 2, deviceArgs.length);
        DeviceStandIn device = DeviceStandIn.start(args);
        return new Rig(Machine.create(name, pty[0]), device);
    }

    /** A wifi device of type 2 (picking cart) and this index, registered by the SDK's service. */
    public static Rig wifi(int index) throws Exception {
        startService();
        DeviceStandIn device = DeviceStandIn.start("--wifi", "localhost", "7890", "--index", String.valueOf(index));
        Machine machine = await(() -> {
            for (Object m : MachineManager.getMachines()) {
                if (((Machine) m).getIndex() == index) {
                    return (Machine) m;
                }
            }
            return null;
        });
        return new Rig(machine, device);
    }

    /** Waits until the device has been named and the machine stands by with no command running. */
    public Rig awaitReady() throws Exception {
        // Checked twice, with a pause between, so a standby seen just before a startup command
        // runs is not taken as ready.
        await(() -> device.getName() != null && machine.getState() == Machine.STATE_STANDBY ? true : null);
        Thread.sleep(300);
        await(() -> machine.getState() == Machine.STATE_STANDBY ? true : null);
        return this;
    }

    public static synchronized void startService() throws Exception {
        // Synchronized, so tests that call this at the same time start the service only once.
        if (WifiService.state != WifiService.STATE_STARTED) {
            MachineManager.startService();
            await(() -> WifiService.state == WifiService.STATE_STARTED ? true : null);
        }
    }

    /** Starts socat with two linked pseudo-terminals; returns the SDK's end and the device's end. */
    public static String[] ptyPair() throws Exception {
        File dir = Files.createTempDirectory("pty").toFile();
        final String a = dir + "/sdk";
        final String b = dir + "/device";
        final Process socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + a, "pty,raw,echo=0,link=" + b)
                .redirectErrorStream(true).start();
        // The hook ends socat when the JVM exits, even if no test pulls the cable.
        Runtime.getRuntime().addShutdownHook(new Thread(socat::destroy));
        LINKS.put(a, socat);
        // socat creates the links in its own time, so wait until both paths exist.
        await(() -> new File(a).exists() && new File(b).exists() ? true : null);
        return new String[]{a, b};
    }

    /** Polls for up to 20 seconds until the value is not null. */
    public static <T> T await(Callable<T> value) throws Exception {
        for (int i = 0; i < 200; i++) {
            T t = value.call();
            if (t != null) {
                return t;
            }
            Thread.sleep(100);
        }
        // fail throws AssertionError, so the null return is never reached.
        fail("timed out");
        return null;
    }
}
