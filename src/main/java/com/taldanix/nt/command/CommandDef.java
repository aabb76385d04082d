/*
 * Defines the constants of a serial command protocol: byte positions in a frame, the bit fields of
 * the function byte, command IDs, attention codes and retry counts. It also holds a static table
 * that maps a CommandFlag key to a CMetaData record for each registered command. The static
 * initializer fills the table once when the class loads, and the lookup methods only read it. Each
 * lookup builds a CommandFlag from the command ID plus either a code byte or a MachineType, so an
 * ID is found only when paired with the value it was registered under. Pairs with no entry give
 * false, null or -1.
 */
package com.taldanix.nt.command;

import com.taldanix.nt.machine.MachineType;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 可用指令元数据表
 *
 * @see #COMMANDS
 */
public class CommandDef {

    public static final byte CMD_FCS = (byte) 0xF0;

    public static final int FIX_LENGTH = 7;


    public static final int STATE_DATA_LENGTH = 3;


    public static final int FRAME_MAX_SIZE = 256;

    /**
     * Field positions in a frame byte array: serial number at 1, function byte at 2, command ID at
     * 3, length at 4, and the data field from 5 onward.
     */
    public static final int CMD_SN_INDEX = 1;

    public static final int FUNC_INDEX = 2;

    public static final int CMD_ID_INDEX = 3;

    public static final int LEN_INDEX = 4;

    public static final int DATA_FIELD_START_INDEX = 5;


    /**
     * A response's data field opens with a two-byte error code, low byte first, so the code is
     * (frame[5] & 0xFF) | ((frame[6] & 0xFF) << 8); bytes 0x34 at index 5 and 0x12 at index 6 give
     * 0x1234.
     */
    public static final int RSP_ERRCODE_LOW_INDEX = 5;


    public static final int RSP_ERRCODE_HIGH_INDEX = 6;


    /**
     * The machine state byte follows the error code, at index 7 of a response frame.
     */
    public static final int RSP_MCHSTA_INDEX = 7;

    /**
     * 搜索类命令，即查询性的、获取数据或状态的命令
     */
    public static final int CMD_TYPE_SEARCH = 0;

    /**
     * 控制类命令，即改变设备状态的命令，如出货、补货、关灯、开门
     */
    public static final int CMD_TYPE_CONTROL = 1;


    /**
     * The static table is keyed on these IDs, but several byte values repeat across the groups
     * below (0x02 five times; 0x01, 0x04, 0x09, 0x0A, 0x24 and 0x51 twice each). The byte alone
     * therefore does not name a command, and lookups pair it with a second value.
     */
    public static final byte ID_DEVICE_INIT = (byte) 0x01;

    public static final byte ID_LOCATION_SCAN = (byte) 0x02;

    public static final byte ID_PRE_PICKUP = (byte) 0x03;

    public static final byte ID_SELLOUT = (byte) 0x04;

    public static final byte ID_RECOVERY = (byte) 0x05;

    public static final byte ID_LIGHT_CONTROL = (byte) 0x07;

    public static final byte ID_TEMPERATURE_CONTROL = (byte) 0x08;

    public static final byte ID_OPEN_THE_DOOR = (byte) 0x09;

    public static final byte ID_COMPRESSOR_CONTROL = (byte) 0x0A;

    public static final byte ID_ENERGY_SAVING = (byte) 0x0B;

    public static final byte ID_GO_TO_RESTING = (byte) 0x0C;

    public static final byte ID_BORED_TIME = (byte) 0x0D;

    public static final byte ID_ACCS_CONTORL = (byte) 0x0E;

    public static final byte ID_REMOTE_OUT_GOODS = (byte) 0x11;

    public static final byte ID_GET_SYSTEM_STATE = (byte) 0x21;

    /**
     * ID_GET_MACHINE_STATE (0x22) and ID_GET_FIRMWARE_VERSION (0x26) have no entry in COMMANDS, so
     * isMotionControl returns false, getCmdMetaData null and the timeout getters -1 for them.
     */
    public static final byte ID_GET_MACHINE_STATE = (byte) 0x22;

    public static final byte ID_GET_MAC_PARAMETER = (byte) 0x23;

    public static final byte ID_GET_LOCATION_DATA = (byte) 0x24;

    public static final byte ID_GET_SENSORA_STATE = (byte) 0x25;

    public static final byte ID_GET_FIRMWARE_VERSION = (byte) 0x26;

    public static final byte ID_TEST_SERIAL = (byte) 0x27;

    public static final byte ID_GET_TASK_STATE = (byte) 0x28;

    public static final byte ID_RW_PICK_OFFSET = (byte) 0x29;

    public static final byte ID_RW_POP_VAL = (byte) 0x2A;


    public static final byte ID_GO_TO_ORIGIN = (byte) 0x51;

    public static final byte ID_GET_CORRECTION_POINT = (byte) 0x52;

    public static final byte ID_REBOOT_IPS = (byte) 0x53;

    public static final byte ID_REBOOT_ANDROID = (byte) 0x54;

    public static final byte ID_UPGRADE = (byte) 0x61;

    public static final byte ID_UNIT_TEST = (byte) 0x70;


    /**
     * Shelf and cart IDs overlap the values above: ID_SCAN_SHELF_LOCATION equals ID_LOCATION_SCAN,
     * and ID_GET_COORDINATE equals ID_GO_TO_ORIGIN. In the table the transit-cart entries are
     * registered with second argument 4, while most general entries use 3.
     */
    public static final byte ID_SCAN_SHELF_LOCATION = (byte) 0x02;

    public static final byte ID_SCAN_SHELF_SPECIFIED_LOCATION = (byte) 0x55;

    public static final byte ID_GET_SHELF_LOCATION = (byte) 0x24;

    public static final byte ID_OUT_GOODS = (byte) 0x04;

    public static final byte ID_UNLOAD_GOODS_4_PICKING_CART = (byte) 0x30;

    public static final byte ID_RECEIVE_GOODS_4_TRANSIT_CART = (byte) 0x02;

    public static final byte ID_UNLOAD_GOODS_4_TRANSIT_CART = (byte) 0x03;

    public static final byte ID_GET_COORDINATE = (byte) 0x51;


    /**
     * Pickup-door IDs are registered with second argument 8, unlike the entries sharing their
     * bytes, 0x02 (registered with 3 and 4) and 0x09 (registered with 1).
     */
    public static final byte ID_PICK_UP_DOOR_CONTROL = (byte) 0x02;

    public static final byte ID_GET_PICKUP_DOOR_SENSOR_STATUS = (byte) 0x09;


    /**
     * 运动设备状态变化
     */
    public static final byte ID_MAC_STATE_CHANGE = (byte) 0x01;

    /**
     * None of the constants from ID_MAC_STATE_CHANGE through ID_QR_CODE_INFO_UPLOAD is used in the
     * static table, even though their bytes 0x01, 0x02 and 0x0A are also IDs of registered
     * commands.
     */
    public static final byte ID_HEART_BEAT = (byte) 0x02;


    public static final byte ID_BLACK_BOX_DATA = (byte) 0x03;

    public static final byte ID_QR_CODE_INFO_UPLOAD = (byte) 0x0A;


    /**
     * Raw map from CommandFlag to CMetaData, so every read casts the value back. It is private and
     * written only in the static initializer, which makes all later access read-only.
     * ConcurrentHashMap rejects null keys and values.
     */
    private static final ConcurrentHashMap COMMANDS = new ConcurrentHashMap();


    public static final int TASK_TIMEOUT_WRAP_COUNT = 5;


    public static final int TASK_TIMEOUT_WRAP_INTERVAL = 3000;


    public static final int REPLY_TIMEOUT_RETRY_COUNT = 3;

    /**
     * The function byte packs three fields: the slave or device ID in the high nibble (mask 0xF0),
     * the multi-frame position in bits 2–3 (mask 0x0C) and the frame type in bits 0–1 (mask 0x03).
     * For example, FUNC_SLAVER_ID_MCS 0x40 | FUNC_MULTI_FRAME_FIRST 0x04 | FUNC_FRAMETYPE_RESPONSE
     * 1 gives 0x45, and 0x45 & 0x0C = 0x04 recovers the frame position.
     */
    public static final byte FUNC_SLAVER_ID_ANDROID = (byte) (0x01 << 4);

    /**
     * FUNC_STAND_ALONG and FUNC_SLAVER_ID_IPS share the value 0x20, so once packed into a function
     * byte they cannot be told apart.
     */
    public static final byte FUNC_STAND_ALONG = (byte) (0x02 << 4);

    public static final byte FUNC_SLAVER_ID_IPS = (byte) (0x02 << 4);

    public static final byte FUNC_SLAVER_ID_EXCS = (byte) (0x03 << 4);

    public static final byte FUNC_SLAVER_ID_MCS = (byte) (0x04 << 4);

    public static final byte FUNC_SLAVER_ID_PCS = (byte) (0x05 << 4);

    public static final byte FUNC_SLAVER_ID_BMS = (byte) (0x06 << 4);


    /**
     * IDs from 0x08 up set the sign bit: (byte)(0x09 << 4) is 0x90, which as a Java byte is -112.
     * An int test b == 0x90 is false for it, while b == FUNC_DISPATCHING_SYSTEM holds.
     */
    public static final byte FUNC_DISPATCHING_SYSTEM = (byte) (0x09 << 4);


    public static final byte FUNC_PICKING_CART = (byte) (0x0A << 4);


    public static final byte FUNC_TRANSIT_CART = (byte) (0x0B << 4);


    public static final byte FUNC_HANDOVER_DOOR = (byte) (0x0C << 4);


    public static final byte FUNC_RECYCLE_BIN = (byte) (0x0D << 4);


    /**
     * Bytes widen with sign extension before &. So func & MASK_FUNC_SLAVER_ID for func 0x90 is
     * -112 as an int, which still equals FUNC_DISPATCHING_SYSTEM; for 0x45 it is 0x40, equal to
     * FUNC_SLAVER_ID_MCS.
     */
    public static final byte MASK_FUNC_SLAVER_ID = (byte) (0x0F << 4);


    public static final byte FUNC_SINGLE_FRAME = (byte) (0x00 << 2);

    public static final byte FUNC_MULTI_FRAME_FIRST = (byte) (0x01 << 2);


    public static final byte FUNC_MULTI_FRAME_MIDDLE = (byte) (0x02 << 2);

    public static final byte FUNC_MULTI_FRAME_LAST = (byte) (0x03 << 2);


    public static final byte MASK_FUNC_MULTIFRAME = (byte) 0x0C;

    /**
     * All four frame-type values, 0 to 3, fit in the two low bits, so they come through masking
     * with MASK_FUNC_FRAMETYPE unchanged.
     */
    public static final byte FUNC_FRAMETYPE_COMMAND = 0;

    public static final byte FUNC_FRAMETYPE_RESPONSE = 1;

    public static final byte FUNC_FRAMETYPE_ERROR = 2;

    public static final byte FUNC_FRAMETYPE_ATTENTION = 3;

    public static final byte MASK_FUNC_FRAMETYPE = 0x03;


    /**
     * ATT_INTERRUPT (byte)0xFE and ATT_COMPLETED (byte)0xFF are -2 and -1 as Java bytes. The
     * sellout codes 1–6 and upgrade codes 1–4 below overlap in value, so a code has to be read
     * together with the command it belongs to.
     */
    public static final byte ATT_REPLY = (byte) 0x00;

    public static final byte ATT_INTERRUPT = (byte) 0xFE;


    public static final byte ATT_COMPLETED = (byte) 0xFF;
    public static final byte ATT_SELLOUT_WAIT_TO_GET_AWAY = 1;

    public static final byte ATT_SELLOUT_PICK_UP_FAILED = 2;

    public static final byte ATT_SELLOUT_PICK_UP_RETRY = 3;


    public static final byte ATT_SELLOUT_NOT_TAKEN_AWAY = 4;


    public static final byte ATT_SELLOUT_PICK_UP_NO_OPTION = 5;

    public static final byte ATT_SELLOUT_PICK_UP_COMPLETE = 6;

    public static final byte ATT_UPGRADE_FRAME_RECEIVED = 1;

    public static final byte ATT_UPGRADE_FRAME_CRC_ERROR = 2;

    public static final byte ATT_UPGRADE_FRAME_TIMEOUT = 3;

    public static final byte ATT_UPGRADE_ALL_RECEIVED = 4;

    /**
     * Returns true only when the table holds an entry for this ID and code and that entry's type
     * is CMD_TYPE_CONTROL. An unregistered pair gives false, the same result as a search command.
     */
    public static boolean isMotionControl(byte cmdId, byte code) {
        CommandFlag flag = new CommandFlag(cmdId, CommandFlag.fromCode(code));
        if (CommandDef.COMMANDS.containsKey(flag)) {
            return ((CMetaData) CommandDef.COMMANDS.get(flag)).type == CMD_TYPE_CONTROL;
        }
        return false;
    }

    /**
     * Same check as the byte-code overload, but the second part of the key comes from
     * CommandFlag.fromMachineType, so the result depends on the machine type passed in.
     */
    public static boolean isMotionControl(byte cmdId, MachineType machineType) {
        CommandFlag flag = new CommandFlag(cmdId, CommandFlag.fromMachineType(machineType));
        if (CommandDef.COMMANDS.containsKey(flag)) {
            return ((CMetaData) CommandDef.COMMANDS.get(flag)).type == CMD_TYPE_CONTROL;
        }
        return false;
    }


    /**
     * Returns the registered record, or null when the ID and code pair has no entry; callers have
     * to handle null.
     */
    public static CMetaData getCmdMetaData(byte cmdId, byte code) {
        CommandFlag flag = new CommandFlag(cmdId, CommandFlag.fromCode(code));
        if (CommandDef.COMMANDS.containsKey(flag)) {
            return (CMetaData) CommandDef.COMMANDS.get(flag);
        }
        return null;
    }


    /**
     * Returns -1 for an unregistered pair. Every number passed to CMetaData in the static table is
     * zero or positive, so -1 cannot be mistaken for a real entry. The second lookup through
     * getCmdMetaData rebuilds the same key, and requireNonNull throws if it comes back empty.
     */
    public static long getCmdReplyTimeout(byte cmdId, byte code) {

        CommandFlag flag = new CommandFlag(cmdId, CommandFlag.fromCode(code));
        if (!CommandDef.COMMANDS.containsKey(flag)) {
            return -1;
        }
        return Objects.requireNonNull(CommandDef.getCmdMetaData(cmdId, CommandFlag.fromCode(code))).replyTimeout;
    }

    /**
     * Same shape as getCmdReplyTimeout, but without requireNonNull; it reads taskTimeout and
     * returns -1 when the pair is not registered.
     */
    public static long getCmdTaskTimeout(byte cmdId, byte code) {
        CommandFlag flag = new CommandFlag(cmdId, CommandFlag.fromCode(code));
        if (!CommandDef.COMMANDS.containsKey(flag)) {
            return -1;
        }
        return CommandDef.getCmdMetaData(cmdId, CommandFlag.fromCode(code)).taskTimeout;
    }


    static {
        // Entries are inserted once, at class load. A few keys, such as this one, use the
        // one-argument CommandFlag constructor; the rest pass a second value of 1, 2, 3, 4 or 8.
        // Each CMetaData repeats the ID used in its key.
        CommandDef.COMMANDS.put(new CommandFlag(CommandDef.ID_DEVICE_INIT), new CMetaData(CommandDef.ID_DEVICE_INIT, CommandDef.CMD_TYPE_CONTROL, "系统初始化", 1000, 300000));


        // Each CMetaData takes the ID, CMD_TYPE_CONTROL or CMD_TYPE_SEARCH, a display name and two
        // numbers. Every control entry passes 1000 or 2000 as the first number and every search
        // entry passes 0.
        COMMANDS.put(new CommandFlag(CommandDef.ID_LOCATION_SCAN, (byte) 3), new CMetaData(CommandDef.ID_LOCATION_SCAN, CommandDef.CMD_TYPE_CONTROL, "扫描货道布局", 1000, 300000));

        COMMANDS.put(new CommandFlag(CommandDef.ID_PRE_PICKUP, (byte) 3), new CMetaData(CommandDef.ID_PRE_PICKUP, CommandDef.CMD_TYPE_CONTROL, "预出货", 1000, 10000));


        COMMANDS.put(new CommandFlag(CommandDef.ID_SELLOUT, (byte) 3), new CMetaData(CommandDef.ID_SELLOUT, CommandDef.CMD_TYPE_CONTROL, "出货", 1000, 60000));


        CommandDef.COMMANDS.put(new CommandFlag(CommandDef.ID_RECOVERY, (byte) 3), new CMetaData(CommandDef.ID_RECOVERY, CommandDef.CMD_TYPE_CONTROL, "故障恢复", 1000, 30000));


        //ID_LIGHT_CONTROL
        CommandDef.COMMANDS.put(new CommandFlag(CommandDef.ID_LIGHT_CONTROL, (byte) 3), new CMetaData(CommandDef.ID_LIGHT_CONTROL, CommandDef.CMD_TYPE_CONTROL, "灯光控制", 1000, 1000));

        // ID_TEMPERATURE_CONTROL
        CommandDef.COMMANDS.put(new CommandFlag(CommandDef.ID_TEMPERATURE_CONTROL, (byte) 3), new CMetaData(CommandDef.ID_TEMPERATURE_CONTROL, CommandDef.CMD_TYPE_CONTROL, "读写温度值", 1000, 1000));


        // ID_OPEN_THE_DOOR and ID_REMOTE_OUT_GOODS are the two entries registered with second
        // argument 1; byte 0x09 is registered again with 8 for the pickup-door sensor query.
        CommandDef.COMMANDS.put(new CommandFlag(CommandDef.ID_OPEN_THE_DOOR, (byte) 1), new CMetaData(CommandDef.ID_OPEN_THE_DOOR, CommandDef.CMD_TYPE_CONTROL, "开门", 1000, 10000));

        // ID_COMPRESSOR_CONTROL
        CommandDef.COMMANDS.put(new CommandFlag(CommandDef.ID_COMPRESSOR_CONTROL, (byte) 3), new CMetaData(CommandDef.ID_COMPRESSOR_CONTROL, CommandDef.CMD_TYPE_CONTROL, "制冷压缩机控制", 1000, 1000));

        //ID_ENERGY_SAVING
        CommandDef.COMMANDS.put(new CommandFlag(CommandDef.ID_ENERGY_SAVING), new CMetaData(CommandDef.ID_ENERGY_SAVING, CommandDef.CMD_TYPE_CONTROL, "小车进入/退出节能模式", 1000, 10000));

        // ID_GO_TO_RESTING
        CommandDef.COMMANDS.put(new CommandFlag(CommandDef.ID_GO_TO_RESTING, (byte) 3), new CMetaData(CommandDef.ID_GO_TO_RESTING, CommandDef.CMD_TYPE_CONTROL, "小车回到休息位", 1000, 10000));

        // ID_BORED_TIME
        CommandDef.COMMANDS.put(new CommandFlag(CommandDef.ID_BORED_TIME, (byte) 3), new CMetaData(CommandDef.ID_BORED_TIME, CommandDef.CMD_TYPE_CONTROL, "小车进入漫游模式", 1000, 10 * 60 * 1000));


        // ID_ACCS_CONTORL
        CommandDef.COMMANDS.put(new CommandFlag(CommandDef.ID_ACCS_CONTORL, (byte) 3), new CMetaData(CommandDef.ID_ACCS_CONTORL, CommandDef.CMD_TYPE_CONTROL, "电源板继电器控制", 1000, 3000));


        CommandDef.COMMANDS.put(new CommandFlag(CommandDef.ID_REMOTE_OUT_GOODS, (byte) 1), new CMetaData(CommandDef.ID_REMOTE_OUT_GOODS, CommandDef.CMD_TYPE_CONTROL, "远程出货指令", 1000, 60000));

        // CommandDef.ID_GET_SYSTEM_STATE
        CommandDef.COMMANDS.put(new CommandFlag(CommandDef.ID_GET_SYSTEM_STATE, (byte) 3), new CMetaData(CommandDef.ID_GET_SYSTEM_STATE, CommandDef.CMD_TYPE_SEARCH, "查询设备系统状态", 0, 2000));

        // CommandDef.ID_GET_MAC_PARAMETER
        CommandDef.COMMANDS.put(new CommandFlag(CommandDef.ID_GET_MAC_PARAMETER, (byte) 3), new CMetaData(CommandDef.ID_GET_MAC_PARAMETER, CommandDef.CMD_TYPE_SEARCH, "查询设备参数", 0, 1000));

        // CommandDef.ID_GET_LOCATION_DATA
        CommandDef.COMMANDS.put(new CommandFlag(CommandDef.ID_GET_LOCATION_DATA, (byte) 3), new CMetaData(CommandDef.ID_GET_LOCATION_DATA, CommandDef.CMD_TYPE_SEARCH, "获取货道位置数据", 0, 1000));


        // The type here is CMD_TYPE_CONTROL, so isMotionControl returns true for this ID under its
        // registered key.
        CommandDef.COMMANDS.put(new CommandFlag(CommandDef.ID_GET_SENSORA_STATE, (byte) 3), new CMetaData(CommandDef.ID_GET_SENSORA_STATE, CommandDef.CMD_TYPE_CONTROL, "查询传感器状态", 1000, 1000));

        // CommandDef.ID_TEST_SERIAL
        CommandDef.COMMANDS.put(new CommandFlag(CommandDef.ID_TEST_SERIAL), new CMetaData(CommandDef.ID_TEST_SERIAL, CommandDef.CMD_TYPE_SEARCH, "测试串口通信状态", 0, 1000));

        // CommandDef.ID_GET_TASK_STATE
        CommandDef.COMMANDS.put(new CommandFlag(CommandDef.ID_GET_TASK_STATE), new CMetaData(CommandDef.ID_GET_TASK_STATE, CommandDef.CMD_TYPE_SEARCH, "获取指定任务状态", 0, 1000));

        CommandDef.COMMANDS.put(new CommandFlag(CommandDef.ID_RW_PICK_OFFSET, (byte) 3), new CMetaData(CommandDef.ID_RW_PICK_OFFSET, CommandDef.CMD_TYPE_CONTROL, "读写取货高度补偿值", 1000, 1000));

        CommandDef.COMMANDS.put(new CommandFlag(CommandDef.ID_RW_POP_VAL, (byte) 3), new CMetaData(CommandDef.ID_RW_POP_VAL, CommandDef.CMD_TYPE_CONTROL, "读写出货口高度", 1000, 1000));


        // ID_UNLOAD_GOODS_4_PICKING_CART (0x30) uses second argument 3 like the general entries,
        // unlike the transit-cart entries below, which use 4.
        CommandDef.COMMANDS.put(new CommandFlag(CommandDef.ID_UNLOAD_GOODS_4_PICKING_CART, (byte) 3), new CMetaData(CommandDef.ID_UNLOAD_GOODS_4_PICKING_CART, CommandDef.CMD_TYPE_CONTROL, "取货车卸货", 1000, 60000));


        CommandDef.COMMANDS.put(new CommandFlag(CommandDef.ID_GO_TO_ORIGIN, (byte) 3), new CMetaData(CommandDef.ID_GO_TO_ORIGIN, CommandDef.CMD_TYPE_CONTROL, "回到零点位", 1000, 10000));

        // CommandDef.ID_GET_CORRECTION_POINT
        CommandDef.COMMANDS.put(new CommandFlag(CommandDef.ID_GET_CORRECTION_POINT, (byte) 3), new CMetaData(CommandDef.ID_GET_CORRECTION_POINT, CommandDef.CMD_TYPE_SEARCH, "查询修正点坐标", 0, 1000));

        // CommandDef.ID_REBOOT_IPS
        CommandDef.COMMANDS.put(new CommandFlag(CommandDef.ID_REBOOT_IPS, (byte) 3), new CMetaData(CommandDef.ID_REBOOT_IPS, CommandDef.CMD_TYPE_SEARCH, "重启工控主机", 0, 1000));

        // CommandDef.ID_REBOOT_ANDROID
        CommandDef.COMMANDS.put(new CommandFlag(CommandDef.ID_REBOOT_ANDROID, (byte) 3), new CMetaData(CommandDef.ID_REBOOT_ANDROID, CommandDef.CMD_TYPE_SEARCH, "重启Android主机", 0, 1000));

        // CommandDef.ID_UPGRADE
        CommandDef.COMMANDS.put(new CommandFlag(CommandDef.ID_UPGRADE, (byte) 3), new CMetaData(CommandDef.ID_UPGRADE, CommandDef.CMD_TYPE_CONTROL, "更新固件", 1000, 600000));


        // CommandDef.ID_UNIT_TEST
        CommandDef.COMMANDS.put(new CommandFlag(CommandDef.ID_UNIT_TEST, (byte) 3), new CMetaData(CommandDef.ID_UNIT_TEST, CommandDef.CMD_TYPE_CONTROL, "各子模块单元测试", 1000, 10000));


        // The only entry registered with second argument 2.
        CommandDef.COMMANDS.put(new CommandFlag(CommandDef.ID_SCAN_SHELF_SPECIFIED_LOCATION, (byte) 2), new CMetaData(CommandDef.ID_SCAN_SHELF_SPECIFIED_LOCATION, CommandDef.CMD_TYPE_CONTROL, "扫描(指定)货架货道布局", 1000, 300000));


        // The two transit-cart control entries pass 2000 as their first number, where the other
        // control entries pass 1000. Their bytes 0x02 and 0x03 are also registered with 3, as
        // ID_LOCATION_SCAN and ID_PRE_PICKUP.
        CommandDef.COMMANDS.put(new CommandFlag(CommandDef.ID_RECEIVE_GOODS_4_TRANSIT_CART, (byte) 4), new CMetaData(CommandDef.ID_RECEIVE_GOODS_4_TRANSIT_CART, CommandDef.CMD_TYPE_CONTROL, "中转车接货", 2000, 60000));

        CommandDef.COMMANDS.put(new CommandFlag(CommandDef.ID_UNLOAD_GOODS_4_TRANSIT_CART, (byte) 4), new CMetaData(CommandDef.ID_UNLOAD_GOODS_4_TRANSIT_CART, CommandDef.CMD_TYPE_CONTROL, "中转车卸货", 2000, 60000));


        // Byte 0x51 is also ID_GO_TO_ORIGIN, registered with 3 as a control command; registered
        // here with 4, it is a search command.
        CommandDef.COMMANDS.put(new CommandFlag(CommandDef.ID_GET_COORDINATE, (byte) 4), new CMetaData(CommandDef.ID_GET_COORDINATE, CommandDef.CMD_TYPE_SEARCH, "中转车获取坐标", 0, 1000));


        CommandDef.COMMANDS.put(new CommandFlag(CommandDef.ID_PICK_UP_DOOR_CONTROL, (byte) 8), new CMetaData(CommandDef.ID_PICK_UP_DOOR_CONTROL, CommandDef.CMD_TYPE_CONTROL, "取货门控制", 1000, 20000));


        CommandDef.COMMANDS.put(new CommandFlag(CommandDef.ID_GET_PICKUP_DOOR_SENSOR_STATUS, (byte) 8), new CMetaData(CommandDef.ID_GET_PICKUP_DOOR_SENSOR_STATUS, CommandDef.CMD_TYPE_SEARCH, "查询出货门传感器状态", 0, 1000));


    }
}
