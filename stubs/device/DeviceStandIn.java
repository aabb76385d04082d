/*
 * Stand-in for the controller board of a vending machine or warehouse robot, which cannot be had
 * here. It talks to the SDK over a serial device path (a socat pseudo-terminal) or over TCP to the
 * SDK's service, and builds and reads its frames with the SDK's own CommandUtil, Message and Tools.
 * It sends heartbeats, answers each command with the data the SDK's readers expect, takes firmware
 * upgrades, and on request sends reports or misbehaves (typed on standard input, or called from
 * tests).
 *
 *   java -cp target/classes device.DeviceStandIn --serial PATH | --wifi [HOST [PORT]]
 *        [--type N] [--index N] [--lane AREA,FLOOR,NUMBER,X,Y]... [--size WIDTH,HEIGHT]
 */
package device;

import com.taldanix.nt.channel.IAnalyseListener;
import com.taldanix.nt.channel.Message;
import com.taldanix.nt.command.CommandDef;
import com.taldanix.nt.command.CommandUtil;
import com.taldanix.nt.sys.ByteBuffer;
import com.taldanix.nt.sys.Tools;
import com.taldanix.nt.treatment.FaultDef;
import com.taldanix.sdk.serialbmt.SerialPort;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DeviceStandIn implements IAnalyseListener {

    /** Task states the device reports for command 0x28. */
    public static final int TASK_NOT_RECEIVED = 0;
    public static final int TASK_PROGRESSING = 1;
    public static final int TASK_COMPLETED = 2;

    private static final String DEVICE_ID = "STANDIN001";
    private static final byte[] VERSION = {0x00, 0x00, (byte) 0x81, 0x12};
    private static final byte[] BAUD_TEXT = "AT+BAUD8".getBytes();
    private static final int ANSWER_GAP = 50;
    private static final int FRAME_DATA_MAX = 200;

    private final boolean wifi;
    private final int type;
    private final int index;
    private final List<int[]> lanes = new ArrayList<>();
    private int width = 1200;
    private int height = 1800;

    private InputStream in;
    private OutputStream out;
    private Closeable link;
    private final Message message = new Message(this);
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();

    private volatile int fault = 0;
    private volatile int state = 0;
    private volatile String name;
    private volatile boolean heartBeating = true;
    /** How to answer the next command: null normally, else "silent", "attention" or "error". */
    private volatile String nextMode;
    private volatile int nextFault;
    private final Map<Byte, Integer> taskStates = new ConcurrentHashMap<>();
    private final List<byte[]> commands = new ArrayList<>();
    private char upgradeCrc;
    private volatile boolean damageNextPage;
    private volatile boolean exitOnClose;

    private DeviceStandIn(boolean wifi, int type, int index) {
        this.wifi = wifi;
        this.type = type;
        this.index = index;
    }

    /** Starts a device from the command-line arguments and returns it once it is linked. */
    public static DeviceStandIn start(String... args) throws IOException {
        List<String> a = Arrays.asList(args);
        DeviceStandIn device = new DeviceStandIn(a.contains("--wifi"),
                intArg(a, "--type", 2), intArg(a, "--index", 1));
        for (int i = 0; i < args.length - 1; i++) {
            if (args[i].equals("--lane")) {
                device.lanes.add(ints(args[i + 1]));
            } else if (args[i].equals("--size")) {
                int[] size = ints(args[i + 1]);
                device.width = size[0];
                device.height = size[1];
            }
        }
        if (device.lanes.isEmpty()) {
            device.lanes.add(new int[]{0, 0, 1, 100, 200});
            device.lanes.add(new int[]{0, 0, 2, 300, 200});
            device.lanes.add(new int[]{0, 1, 1, 100, 600});
        }
        if (device.wifi) {
            int at = a.indexOf("--wifi");
            String host = optional(a, at + 1, "localhost");
            int port = Integer.parseInt(optional(a, at + 2, "7890"));
            Socket socket = new Socket(host, port);
            device.in = socket.getInputStream();
            device.out = socket.getOutputStream();
            device.link = socket;
        } else {
            SerialPort port = new SerialPort(new File(a.get(a.indexOf("--serial") + 1)), 115200, 0);
            device.in = port.getInputStream();
            device.out = port.getOutputStream();
            device.link = port::close;
        }
        Thread reader = new Thread(device::read, "device-read");
        reader.setDaemon(true);
        reader.start();
        device.timer.scheduleAtFixedRate(device::heartBeat, 100, 1000, TimeUnit.MILLISECONDS);
        return device;
    }

    public static void main(String[] args) throws IOException {
        DeviceStandIn device = start(args);
        device.exitOnClose = true;
        System.out.println("device: linked; commands: report FAULT STATE | blackbox HEX | qr TEXT"
                + " | stop | resume | silent | attention | error FAULT | damage | quit (numbers in hex)");
        BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = reader.readLine()) != null && !line.trim().equals("quit"); ) {
            String[] w = line.trim().split("\\s+", 2);
            switch (w[0]) {
                case "report": {
                    String[] v = w[1].split("\\s+");
                    device.report(Integer.parseInt(v[0], 16), Integer.parseInt(v[1], 16));
                    break;
                }
                case "blackbox": device.sendBlackBox(Tools.hexStringToBytes(w[1])); break;
                case "qr": device.sendQrCode(w[1]); break;
                case "stop": device.stopHeartBeat(); break;
                case "resume": device.resumeHeartBeat(); break;
                case "silent": device.silentToNext(); break;
                case "attention": device.attentionOnlyToNext(); break;
                case "error": device.errorToNext(Integer.parseInt(w[1], 16)); break;
                case "damage": device.damageNextPage(); break;
                default: System.out.println("device: unknown command " + line);
            }
        }
        device.close();
        System.exit(0);
    }

    // ----- requests (typed on standard input or called from tests)

    /** Sends a state report (command 1); its fault and state are also carried by later heartbeats. */
    public void report(int fault, int state) {
        this.fault = fault;
        this.state = state & ~1;
        send(initiated(CommandDef.ID_MAC_STATE_CHANGE, statusBytes()));
    }

    public void sendBlackBox(byte[] data) {
        send(initiated(CommandDef.ID_BLACK_BOX_DATA, data));
    }

    public void sendQrCode(String text) {
        send(initiated(CommandDef.ID_QR_CODE_INFO_UPLOAD, text.getBytes()));
    }

    public void stopHeartBeat() {
        heartBeating = false;
    }

    public void resumeHeartBeat() {
        heartBeating = true;
    }

    public void silentToNext() {
        nextMode = "silent";
    }

    public void attentionOnlyToNext() {
        nextMode = "attention";
    }

    public void errorToNext(int fault) {
        nextFault = fault;
        nextMode = "error";
    }

    /** Garbles the next firmware page it receives, so the file CRC the SDK sends will not match. */
    public void damageNextPage() {
        damageNextPage = true;
    }

    /** The machine name the SDK sent with command 1, or null before it did. */
    public String getName() {
        return name;
    }

    /** Waits up to timeout ms for a command with this id, and takes it from the received list. */
    public synchronized byte[] awaitCommand(byte id, long timeout) throws InterruptedException {
        long end = System.currentTimeMillis() + timeout;
        while (true) {
            for (byte[] frame : commands) {
                if (CommandUtil.getCmdID(frame) == id) {
                    commands.remove(frame);
                    return frame;
                }
            }
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return null;
            }
            wait(left);
        }
    }

    public void close() throws IOException {
        timer.shutdownNow();
        link.close();
    }

    // ----- link

    private void read() {
        try {
            byte[] buffer = new byte[1024];
            for (int count; (count = in.read(buffer)) > 0; ) {
                int from = 0;
                // the serial channel writes this text on open; it is not a frame
                if (count >= BAUD_TEXT.length && Arrays.equals(Arrays.copyOf(buffer, BAUD_TEXT.length), BAUD_TEXT)) {
                    from = BAUD_TEXT.length;
                }
                message.append(Arrays.copyOfRange(buffer, from, count), count - from);
            }
        } catch (IOException e) {
            // link closed
        }
        timer.shutdownNow();
        System.out.println("device: link closed");
        if (exitOnClose) {
            System.exit(0);
        }
    }

    private synchronized void send(byte[] frame) {
        try {
            out.write(frame);
            out.flush();
        } catch (IOException e) {
            System.out.println("device: send failed: " + e.getMessage());
        }
    }

    @Override
    public void onAnalyseError(String reason, byte[] data) {
    }

    @Override
    public void onCutout(byte[] frame) {
        byte func = CommandUtil.getFuncCode(frame);
        if ((func & CommandDef.MASK_FUNC_FRAMETYPE) != CommandDef.FUNC_FRAMETYPE_COMMAND) {
            return; // the SDK's own notices, such as the FF end notice
        }
        synchronized (this) {
            commands.add(frame);
            notifyAll();
        }
        byte id = CommandUtil.getCmdID(frame);
        byte[] data = Arrays.copyOfRange(frame, 5, frame.length - 2);
        if (id == CommandDef.ID_UPGRADE) {
            upgrade(frame, data);
        } else {
            answer(frame, data);
        }
    }

    // ----- answers

    private void answer(byte[] frame, byte[] data) {
        byte sn = CommandUtil.getCmdSN(frame);
        byte id = CommandUtil.getCmdID(frame);
        byte func = CommandUtil.getFuncCode(frame);
        String mode = id == CommandDef.ID_GET_TASK_STATE ? null : nextMode;
        if (mode != null) {
            nextMode = null;
        }
        if ("silent".equals(mode)) {
            taskStates.put(sn, TASK_NOT_RECEIVED);
            return;
        }
        taskStates.put(sn, TASK_PROGRESSING);
        int delay = 0;
        if (CommandDef.isMotionControl(id, func) || "attention".equals(mode)) {
            later(delay += ANSWER_GAP, reply(func, sn, id, 3, new byte[]{CommandDef.ATT_REPLY}));
        }
        if ("attention".equals(mode)) {
            return;
        }
        if (id == CommandDef.ID_DEVICE_INIT) {
            int end = 0;
            while (end < data.length && data[end] != 0) {
                end++;
            }
            name = new String(data, 0, end);
        }
        if ("error".equals(mode)) {
            later(delay + ANSWER_GAP, reply(func, sn, id, 2, errorBytes(nextFault)));
        } else {
            byte[] result = result(id, data);
            int frames = (result.length + FRAME_DATA_MAX - 1) / FRAME_DATA_MAX;
            for (int from = 0; from < result.length; from += FRAME_DATA_MAX) {
                int part = from / FRAME_DATA_MAX;
                int multi = frames <= 1 ? 0 : part == 0 ? CommandDef.FUNC_MULTI_FRAME_FIRST
                        : part == frames - 1 ? CommandDef.FUNC_MULTI_FRAME_LAST : CommandDef.FUNC_MULTI_FRAME_MIDDLE;
                byte[] chunk = Arrays.copyOfRange(result, from, Math.min(result.length, from + FRAME_DATA_MAX));
                later(delay += ANSWER_GAP, reply(func, sn, id, multi | 1, chunk));
            }
        }
        timer.schedule(() -> taskStates.put(sn, TASK_COMPLETED), delay, TimeUnit.MILLISECONDS);
    }

    /** The response data of a command, as the SDK's reader of that command expects it. */
    private byte[] result(byte id, byte[] data) {
        ByteBuffer b = new ByteBuffer();
        switch (id) {
            case CommandDef.ID_GET_MAC_PARAMETER: {
                b.append(DEVICE_ID.getBytes());
                for (int i = 0; i < 5; i++) {
                    b.append(VERSION);
                }
                TreeSet<Integer> areas = new TreeSet<>();
                for (int[] lane : lanes) {
                    areas.add(lane[0]);
                }
                appendWord(b, width);
                appendWord(b, height);
                appendWord(b, width / 2);   // pick-up point
                appendWord(b, 0);
                b.append((byte) areas.size());
                for (int area : areas) {
                    int start = Integer.MAX_VALUE;
                    for (int[] lane : lanes) {
                        if (lane[0] == area) {
                            start = Math.min(start, lane[3]);
                        }
                    }
                    appendWord(b, start);
                }
                return b.copy();
            }
            case CommandDef.ID_GET_LOCATION_DATA: {
                b.append(statusBytes());
                appendWord(b, lanes.size());
                for (int[] lane : lanes) {
                    b.append((byte) lane[0]).append((byte) lane[1]).append((byte) lane[2]);
                    appendWord(b, lane[3]);
                    appendWord(b, lane[4]);
                }
                return b.copy();
            }
            case CommandDef.ID_SELLOUT:
                return b.append(statusBytes()).append((byte) 0).copy();
            case CommandDef.ID_GET_TASK_STATE: {
                Integer task = taskStates.get(data[0]);
                return new byte[]{data[0], (byte) (task == null ? TASK_NOT_RECEIVED : task)};
            }
            default:
                return statusBytes();
        }
    }

    private void upgrade(byte[] frame, byte[] data) {
        byte sn = CommandUtil.getCmdSN(frame);
        byte func = CommandUtil.getFuncCode(frame);
        byte id = CommandDef.ID_UPGRADE;
        switch (func & CommandDef.MASK_FUNC_MULTIFRAME) {
            case CommandDef.FUNC_MULTI_FRAME_FIRST:
                upgradeCrc = 0;
                later(ANSWER_GAP, reply(func, sn, id, 3, new byte[]{CommandDef.ATT_REPLY}));
                break;
            case CommandDef.FUNC_MULTI_FRAME_MIDDLE:
                byte[] page = Arrays.copyOfRange(data, 4, data.length);
                if (damageNextPage) {
                    damageNextPage = false;
                    page[0] ^= 0x5A;    // as if the line had garbled it
                }
                upgradeCrc = Tools.caluCRC(upgradeCrc, page, page.length);
                later(ANSWER_GAP, reply(func, sn, id, 3, new byte[]{CommandDef.ATT_UPGRADE_FRAME_RECEIVED}));
                break;
            default:
                later(ANSWER_GAP, reply(func, sn, id, 3, new byte[]{CommandDef.ATT_UPGRADE_ALL_RECEIVED}));
                boolean good = data.length == 2 && Tools.byteToInt16(data[1], data[0]) == upgradeCrc;
                later(2 * ANSWER_GAP, good ? reply(func, sn, id, 1, statusBytes())
                        : reply(func, sn, id, 2, errorBytes(FaultDef.EN_ERR_UPGRADE_CRC)));
        }
    }

    private void heartBeat() {
        if (!heartBeating) {
            return;
        }
        ByteBuffer b = new ByteBuffer().append(statusBytes());
        if (wifi) {
            b.append((byte) type).append((byte) index);
        }
        send(initiated(CommandDef.ID_HEART_BEAT, b.copy()));
    }

    // ----- frames

    /** [fault low, fault high, state]; bit 0 of the state tells that the SDK has named the device. */
    private byte[] statusBytes() {
        int s = name == null ? state & ~1 : state | 1;
        return new byte[]{Tools.getLowByte(fault), Tools.getHighByte(fault), (byte) s};
    }

    private byte[] errorBytes(int code) {
        byte[] b = statusBytes();
        b[0] = Tools.getLowByte(code);
        b[1] = Tools.getHighByte(code);
        return b;
    }

    /** A frame the device sends on its own: function 0x10 on serial, 0x90 on wifi. */
    private byte[] initiated(byte id, byte[] data) {
        return CommandUtil.createCommandCode(wifi ? CommandDef.FUNC_DISPATCHING_SYSTEM : CommandDef.FUNC_SLAVER_ID_ANDROID, id, data);
    }

    /** A frame answering a command: same serial number, id and slave bits, with the given low bits. */
    private static byte[] reply(byte func, byte sn, byte id, int bits, byte[] data) {
        byte[] frame = CommandUtil.createCommandCode((byte) ((func & CommandDef.MASK_FUNC_SLAVER_ID) | bits), id, data);
        frame[1] = sn;
        return Tools.addCRC(frame);
    }

    private void later(int delay, byte[] frame) {
        timer.schedule(() -> send(frame), delay, TimeUnit.MILLISECONDS);
    }

    private static ByteBuffer appendWord(ByteBuffer b, int value) {
        return b.append(Tools.getLowByte(value)).append(Tools.getHighByte(value));
    }

    private static int intArg(List<String> args, String key, int otherwise) {
        int at = args.indexOf(key);
        return at < 0 ? otherwise : Integer.parseInt(args.get(at + 1));
    }

    private static String optional(List<String> args, int at, String otherwise) {
        return at < args.size() && !args.get(at).startsWith("--") ? args.get(at) : otherwise;
    }

    private static int[] ints(String csv) {
        return Arrays.stream(csv.split(",")).mapToInt(Integer::parseInt).toArray();
    }
}
