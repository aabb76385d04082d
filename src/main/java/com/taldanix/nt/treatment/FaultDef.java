/*
 * Maps numeric fault codes to a description, fault type, severity level and handling policy, and
 * maps each policy number to a policy class. Lookups go through getMetaData or the single-field
 * getters, which all read the FAULT table; when a code is absent they fall back to the same
 * undefined-code defaults: software type, info level and discard policy. The policy number a
 * lookup returns can then be passed to getPolicyClass. Separately, it decodes a machine status
 * byte: the top two bits give idle, busy or fault, and bit 5 tells whether the pallet holds
 * something. All state lives in three static maps filled once during class initialization, and the
 * methods shown here only read them.
 */
package com.taldanix.nt.treatment;

import java.util.HashMap;

/**
 * Holds only static constants, lookup maps and static methods, with no per-instance state, so
 * callers use it through the class name. Static initializers run in textual order when the class
 * is first used. Each map is therefore filled by the static block right after its own declaration,
 * and this happens before any static method can run and read it.
 */
public class FaultDef {

    // ===================
    // 处理策略
    // ===================
    /**
     * 丢弃（暂不处理）
     */
    public static final int POLICY_DISCARD = 0;
    /**
     * 自救
     */
    public static final int POLICY_AUTO_REPAIR = 1;
    /**
     * 初始化
     */
    public static final int POLICY_INITIALIZE = 2;
    /**
     * 重启
     */
    public static final int POLICY_REBOOT = 3;

    /**
     * 扫描后台基础数据
     */
    public static final int POLICY_SCAN_STORAGE = 4;

    /**
     * Raw map from a policy number to a Class object. The put calls below box each number to
     * Integer. Because the map is raw, get returns Object, which is why getPolicyClass casts. The
     * keys are exactly the five POLICY_ constants, 0 through 4.
     */
    private static final HashMap policyClass = new HashMap();

    static{
        // Autoboxing turns each int constant into an Integer key. Lookups must also use an int or
        // Integer: a Long or Byte with the same numeric value is not equal to an Integer and would
        // miss.
        policyClass.put(POLICY_DISCARD, DiscardPolicy.class);
        policyClass.put(POLICY_AUTO_REPAIR, AutoRepairPolicy.class);
        policyClass.put(POLICY_INITIALIZE, InitializePolicy.class);
        policyClass.put(POLICY_REBOOT, RebootPolicy.class);
        policyClass.put(POLICY_SCAN_STORAGE, ScanStoragePolicy.class);
    }

    /**
     * @param policy see POLICY_XXX
     */
    public static Class getPolicyClass(int policy){
        // The int argument is boxed to Integer to match the keys. A number with no entry, such as
        // 5 or -1, gives null rather than an exception, so a caller that goes on to use the class
        // has to handle null. Example: getPolicyClass(getPolicy(EN_ERR_THE_ADDR_UNINITIALIZED))
        // looks up 4 and returns ScanStoragePolicy.class.
        return (Class)policyClass.get(policy);
    }

    // ===================
    // 故障类型
    // ===================
    /**
     * 无错
     */
    public static final int FAULT_TYPE_EVERYTHING_IS_OK = 0;
    /**
     * 硬件故障
     */
    public static final int FAULT_TYPE_HARDWARE = 1;
    /**
     * 系统故障
     */
    public static final int FAULT_TYPE_SYSTEM = 2;
    /**
     * 业务故障
     */
    public static final int FAULT_TYPE_BUSINESS = 3;
    /**
     * 软件故障
     */
    public static final int FAULT_TYPE_SOFTWARE = 4;

    // ===================
    // 故障等级
    // ===================
    /**
     * 仅仅提示信息
     */
    public static final int FAULT_LEVEL_INFO = 0;
    /**
     * 致命故障
     */
    public static final int FAULT_LEVEL_FATAL = 1;
    /**
     * 错误
     */
    public static final int FAULT_LEVEL_ERROR = 2;
    /**
     * 警告
     */
    public static final int FAULT_LEVEL_WARN = 3;

    /**
     * 机器空闲状态
     */
    public static final byte MACHINE_STATE_IDLE = (byte)0x00;
    /**
     * 机器忙碌状态
     */
    public static final byte MACHINE_STATE_BUSY = (byte)0x40;
    /**
     * 机器故障状态
     */
    public static final byte MACHINE_STATE_FAULT = (byte)0x80;

    /**
     * 掩膜，用于机器状态判定
     */
    public static final byte MASK_MACHINE_STATE = (byte)(MACHINE_STATE_IDLE
            | MACHINE_STATE_BUSY | MACHINE_STATE_FAULT);

    /**
     * 托盘空
     */
    public static final byte MACHINE_STATE_PALLET_EMPTY = (byte)0x00;

    /**
     * 托盘非空
     */
    public static final byte MACHINE_STATE_PALLET_NON_EMPTY = (byte)0x20;

    /**
     * 掩膜，用于判定托盘状态
     */
    public static final byte MASK_MACHINE_STATE_PALLET = (byte)(MACHINE_STATE_PALLET_NON_EMPTY);

    /**
     * Maps each of the three machine-state values to a short description. The keys are Byte
     * objects, because the puts below pass byte constants that box to Byte. A lookup with an int
     * or Integer key would never match, even for the same number. There is no entry for a masked
     * value of 0xC0, where both the busy bit and the fault bit are set.
     */
    private static final HashMap MACHINE_STATE_DESC = new HashMap();

    static{
        // The raw field is viewed through a typed local so the puts read as Byte to String. This
        // is an unchecked conversion, but the local refers to the same map object, so the field is
        // filled in place.
        HashMap<Byte, String> desc = MACHINE_STATE_DESC;
        // Each key is a byte constant boxed to Byte. The values 0x00, 0x40 and 0x80 become the
        // Bytes 0, 64 and -128, because 0x80 lies outside the signed byte range and wraps when
        // cast.
        desc.put(MACHINE_STATE_IDLE, "空闲");
        desc.put(MACHINE_STATE_BUSY, "忙碌");
        desc.put(MACHINE_STATE_FAULT, "故障");
    }

    /**
     * 判断状态
     * @param state
     * @param mask see MACHINE_STATE_XXX
     */
    public static boolean compare(byte state, byte mask){
        // Keeps only bits 7 and 6, since MASK_MACHINE_STATE is 0x00 | 0x40 | 0x80 = 0xC0, and
        // compares them with one of the MACHINE_STATE_ values. Despite its name, the second
        // parameter is that value and not a mask. Both operands widen to int with sign extension,
        // and the byte cast keeps the comparison on the same 8 bits. Example: state 0xA5 gives
        // 0xA5 & 0xC0 = 0x80, so compare(state, MACHINE_STATE_FAULT) is true, and the pallet bit
        // and the low bits are ignored. A state with both top bits set (0xC0) equals none of the
        // three constants.
        return (byte)(state & MASK_MACHINE_STATE) == mask;
    }

    /**
     * 返回状态描述
     */
    public static String getMachineStateDesc(byte state){
        // Masks the state the same way compare does, then looks up the result. The byte cast is
        // what makes the lookup work: without it, the masked value would box to Integer, never
        // equal the Byte keys, and every call would return null. Example: state 0x65 masks to 0x40
        // and returns the busy text. A state that masks to 0xC0 has no key and returns null.
        return (String)MACHINE_STATE_DESC.get(
                (byte)(state & MASK_MACHINE_STATE));
    }

    /**
     * 判定托盘是否空
     */
    public static boolean isPalletEmpty(byte state){
        // Tests only bit 5 (0x20). That bit lies outside the 0xC0 machine-state bits, so the
        // pallet flag and the machine state are read independently from one byte. Example: 0x65 &
        // 0x20 = 0x20, so the pallet is not empty; 0x45 & 0x20 = 0, so it is empty.
        return (byte)(state & MASK_MACHINE_STATE_PALLET) ==
                MACHINE_STATE_PALLET_EMPTY;
    }

    //机器块通讯错误
    public static final int EN_ERR_NONE = 0x0000;//无错误
    /**
     * Fault codes are values up to 0xFFFF grouped by their high byte, and each section comment
     * names its group. This group holds the 0x12xx communication faults, numbered consecutively
     * from 0x1200 to 0x1207. EN_ERR_NONE is the only constant equal to 0, and it too has a table
     * entry.
     */
    public static final int EN_ERR_IPS_ANDROID_COMM = 0x1200;//Android与IPS板间的通讯失败
    public static final int EN_ERR_EXCS_COMM_TIMEOUT = 0x1201;//外设控制系统通信超时
    public static final int EN_ERR_MCS_COMM_TIMEOUT = 0x1202;//运动控制系统通信超时
    public static final int EN_ERR_PCS_COMM_TIMEOUT = 0x1203;//取货控制系统通信超时
    public static final int EN_ERR_ACCS_COMM_TIMEOUT = 0x1204;//拣货机械手系统通信超时
    public static final int EN_ERR_APV_AX_COMM_TIMEOUT = 0x1205;//双CAN板与取货车X轴伺服驱动器通信超时
    public static final int EN_ERR_APV_AY_COMM_TIMEOUT = 0x1206;//双CAN板与取货车Y轴伺服驱动器通信超时
    public static final int EN_ERR_ATV_AX_COMM_TIMEOUT = 0x1207;//双CAN板与中转车X轴伺服驱动器通信超时
    /*
     * 外设控制系统错误
     ********************************************************************************
     */
    public static final int EN_ERR_SHUTTER_MOTOR_BROKEN = 0x1301;//外门电机不转
    /**
     * Within 0x13xx, the three door motors keep one order in each block of three: outer door,
     * lock, inner door. Not turning is 0x1301-0x1303, jammed is 0x1304-0x1306 and over-current is
     * 0x130D-0x130F. Within a block, a given motor's code is the block start plus 0, 1 or 2.
     */
    public static final int EN_ERR_LOCK_MOTOR_BROKEN = 0x1302;//门锁电机不转
    public static final int EN_ERR_BAFFLE_MOTOR_BROKEN = 0x1303;//内门电机不转

    public static final int EN_ERR_SHUTTER_MOTOR_JAMED = 0x1304;//外门电机堵转
    public static final int EN_ERR_LOCK_MOTOR_JAMED = 0x1305;//门锁电机堵转
    public static final int EN_ERR_BAFFLE_MOTOR_JAMED = 0x1306;//内门电机堵转

    /**
     * Open and close sensor codes come in pairs per door part, with open on the odd low byte and
     * close on the even one. The pairs are 0x1307/0x1308 for the outer door, 0x1309/0x130A for the
     * lock and 0x130B/0x130C for the inner door.
     */
    public static final int EN_ERR_SHUTTER_OPEN_SENSOR_ABNORMAL = 0x1307;//外门打开到位检测传感器异常
    public static final int EN_ERR_SHUTTER_CLOSE_SENSOR_ABNORMAL = 0x1308;//外门关闭到位检测传感器异常
    public static final int EN_ERR_LOCK_OPEN_SENSOR_ABNORMAL = 0x1309;//门锁打开到位检测传感器异常
    public static final int EN_ERR_LOCK_CLOSE_SENSOR_ABNORMAL = 0x130A;//门锁关闭到位检测传感器异常
    public static final int EN_ERR_BAFFLE_OPEN_SENSOR_ABNORMAL = 0x130B;//内门打开到位检测传感器异常
    public static final int EN_ERR_BAFFLE_CLOSE_SENSOR_ABNORMAL = 0x130C;//内门关闭到位检测传感器异常

    /**
     * These general over-current codes are registered at FAULT_LEVEL_FATAL. The direction-specific
     * codes 0x1321-0x1324 below are registered at FAULT_LEVEL_WARN, so getLevel answers
     * differently for the two kinds of door over-current.
     */
    public static final int EN_ERR_SHUTTER_MOTOR_OC = 0x130D;//外门电机过流保护
    public static final int EN_ERR_LOCK_MOTOR_OC = 0x130E;//门锁电机过流保护
    public static final int EN_ERR_BAFFLE_MOTOR_OC = 0x130F;//内门电机过流保护

    /**
     * The infrared and blocking sensor faults are registered at FAULT_LEVEL_ERROR, unlike the open
     * and close position sensor faults above, which are FATAL.
     */
    public static final int EN_ERR_SHUTTER_IR_SENSOR_ABNORMAL = 0x1310;//外门红外传感器异常
    public static final int EN_ERR_SHUTTER_BLOCKED_SENSOR_ABNORMAL = 0x1311;//外门阻挡传感器异常

    /**
     * Thermostat timeouts run 0x1312, 0x1313 and 0x1314 for thermostats 1 to 3, so thermostat n
     * maps to 0x1311 + n. The numbering then jumps to 0x1321.
     */
    public static final int EN_ERR_TCS1_COMM_TIMEOUT = 0x1312;//与温控器1通信超时
    public static final int EN_ERR_TCS2_COMM_TIMEOUT = 0x1313;//与温控器2通信超时
    public static final int EN_ERR_TCS3_COMM_TIMEOUT = 0x1314;//与温控器3通信超时

    /**
     * Direction-specific over-current codes: open and close for the outer door, then open and
     * close for the inner door. The lock motor has no code in this block.
     */
    public static final int EN_ERR_SHUTTER_MOTOR_OPEN_OC = 0x1321;//打开外门过流
    public static final int EN_ERR_SHUTTER_MOTOR_CLOSE_OC = 0x1322;//关闭外门过流
    public static final int EN_ERR_BAFFLE_MOTOR_OPEN_OC = 0x1323;//打开内门过流
    public static final int EN_ERR_BAFFLE_MOTOR_CLOSE_OC = 0x1324;//关闭内门过流
    /*
     * 运动控制系统错误
     ********************************************************************************
     */
    public static final int EN_ERR_AX_MOTOR_BROKEN = 0x1401;//X轴电机不转
    /**
     * Axis codes mostly alternate X then Y, with X on the odd low bytes and Y on the even ones in
     * 0x1401-0x1408, 0x140D-0x140E and 0x1413-0x1416. The limit codes instead come as two X then
     * two Y (left, right, top, bottom) at 0x1409-0x140C.
     */
    public static final int EN_ERR_AY_MOTOR_BROKEN = 0x1402;//Y轴电机不转
    public static final int EN_ERR_AX_MOTOR_JAMED = 0x1403;//X轴电机堵转
    public static final int EN_ERR_AY_MOTOR_JAMED = 0x1404;//Y轴电机堵转
    public static final int EN_ERR_AX_ENCODER_ABNORMAL = 0x1405;//X轴电机编码器信号异常
    public static final int EN_ERR_AY_ENCODER_ABNORMAL = 0x1406;//Y轴电机编码器信号异常
    public static final int EN_ERR_AX_INITIAL_POSITION = 0x1407;//X轴初始化位置传感器异常
    public static final int EN_ERR_AY_INITIAL_POSITION = 0x1408;//Y轴初始化位置传感器异常
    public static final int EN_ERR_AX_LEFT_LIMIT_SENSOR = 0x1409;//X轴左限位传感器异常
    public static final int EN_ERR_AX_RIGHT_LIMIT_SENSOR = 0x140A;//X轴右限位传感器异常
    public static final int EN_ERR_AY_TOP_LIMIT_SENSOR = 0x140B;//Y轴上限位传感器异常
    public static final int EN_ERR_AY_BOTTOM_LIMIT_SENSOR = 0x140C;//Y轴下限位传感器异常
    public static final int EN_ERR_AX_MOTOR_OVER_CURRENTE = 0x140D;//X轴电机过流保护
    public static final int EN_ERR_AY_MOTOR_OVER_CURRENTE = 0x140E;//Y轴电机过流保护
    /**
     * The limit-trigger codes 0x140F-0x1412 mirror the limit-sensor codes 0x1409-0x140C one for
     * one, six higher, in the same left, right, top, bottom order.
     */
    public static final int EN_ERR_AX_MOTOR_TRIG_LEFT_LIMIT = 0x140F;//X轴电机触发左极限
    public static final int EN_ERR_AX_MOTOR_TRIG_RIGHT_LIMIT = 0x1410;//X轴电机触发右极限
    public static final int EN_ERR_AY_MOTOR_TRIG_TOP_LIMIT = 0x1411;//Y轴电机触发上极限
    public static final int EN_ERR_AY_MOTOR_TRIG_BOTTOM_LIMIT = 0x1412;//Y轴电机触发下极限
    public static final int EN_ERR_AX_MOTOR_LOSSED_STEPS = 0x1413;//X轴电机失步
    public static final int EN_ERR_AY_MOTOR_LOSSED_STEPS = 0x1414;//Y轴电机失步
    public static final int EN_ERR_AX_LIMIT_SENSOR_BOTH_TRIG = 0x1415;//X轴左右限位传感器同时触发
    public static final int EN_ERR_AY_LIMIT_SENSOR_BOTH_TRIG = 0x1416;//Y轴上下限位传感器同时触发
    /*
     * 取货控制系统错误
     ********************************************************************************
     */
    public static final int EN_ERR_PUSH_BROKEN = 0x1501;//电磁铁伸出不到位
    /**
     * Pick-up control codes run from 0x1501 to 0x1507. All seven are registered as hardware faults
     * at FAULT_LEVEL_FATAL with POLICY_DISCARD.
     */
    public static final int EN_ERR_PULL_BROKEN = 0x1502;//电磁铁缩回不到位
    public static final int EN_ERR_OUT_PUT = 0x1503;//电极没有电压输出
    public static final int EN_ERR_OVER_CUR = 0x1504;//电极过流保护
    public static final int EN_ERR_SENSOR_H = 0x1505;//光感检测H传感器信号异常
    public static final int EN_ERR_SENSOR_V = 0x1506;//光感检测V传感器信号异常
    public static final int EN_ERR_SCALE_ABNORMAL = 0x1507;//称重传感器信号异常
    /*
     * 系统错误
     ********************************************************************************
     */
    public static final int EN_ERR_SYS_NOT_INIT = 0x2201;//系统未初始化
    /**
     * In the 0x22, 0x23, 0x24, 0x25 and 0x2A groups, the low byte keeps its meaning for the first
     * three codes: 01 is not initialized, 02 is busy and 03 is action timeout. The section
     * comments name 0x23 as peripheral, 0x24 as motion and 0x25 as pick-up control, so the
     * motion-control busy code, for example, is 0x2402.
     */
    public static final int EN_ERR_SYSTEM_BUSY = 0x2202;//系统忙
    public static final int EN_ERR_SYNC_TIMEOUT = 0x2203;//动作执行超时
    public static final int EN_ERR_SYSTEM_ERROR = 0x2204;//系统故障

    /**
     * Door timeouts run inner door open, inner door close, outer door open, outer door close, from
     * 0x2304 to 0x2307. The business failures 0x3205-0x3208 use the same order.
     */
    public static final int EN_ERR_EXCS_SYS_NOT_INIT = 0x2301;//外设控制系统未初始化
    public static final int EN_ERR_EXCS_SYSTEM_BUSY = 0x2302;//外设控制系统忙
    public static final int EN_ERR_EXCS_SYNC_TIMEOUT = 0x2303;//外设控制动作执行超时
    public static final int EN_ERR_EXCS_BAFFLE_OPEN_TIMEOUT = 0x2304;//打开内门超时
    public static final int EN_ERR_EXCS_BAFFLE_CLOSE_TIMEOUT = 0x2305;//关闭内门超时
    public static final int EN_ERR_EXCS_SHUTTER_OPEN_TIMEOUT = 0x2306;//打开外门超时
    public static final int EN_ERR_EXCS_SHUTTER_CLOSE_TIMEOUT = 0x2307;//关闭外门超时

    /**
     * Low bytes 04 to 07 mean position servo, speed servo, origin search and output-port search
     * timeouts. They mean the same in the dual-CAN 0x2A04-0x2A07 group, so the two groups line up
     * code for code from 01 through 07.
     */
    public static final int EN_ERR_MCS_SYS_NOT_INIT = 0x2401;//运动控制系统未初始化
    public static final int EN_ERR_MCS_SYSTEM_BUSY = 0x2402;//运动控制系统忙
    public static final int EN_ERR_MCS_SYNC_TIMEOUT = 0x2403;//运动控制动作执行超时
    public static final int EN_ERR_MCS_POS_SERVO_TIMEOUT = 0x2404;//运动控制位置伺服超时
    public static final int EN_ERR_MCS_SPD_SERVO_TIMEOUT = 0x2405;//运动控制速度伺服超时
    public static final int EN_ERR_MCS_SEARCH_ORIGIN_TIMEOUT = 0x2406;//运动控制找原点超时
    public static final int EN_ERR_MCS_SEARCH_POP_POS_TIMEOUT = 0x2407;//运动控制找出货口超时

    /**
     * Hex digits are case-insensitive, so 0x250a in this group is the same value as 0x250A. The
     * codes run consecutively from 0x2501 to 0x250d.
     */
    public static final int EN_ERR_PCS_SYS_NOT_INIT = 0x2501;//取货控制系统未初始化
    public static final int EN_ERR_PCS_SYSTEM_BUSY = 0x2502;//取货控制系统忙
    public static final int EN_ERR_PCS_SYNC_TIMEOUT = 0x2503;//取货控制动作执行超时
    public static final int EN_ERR_PCS_POS_SERVO_TIMEOUT = 0x2504;//取货控制位置伺服超时
    public static final int EN_ERR_PCS_PICK_OUT_TIMEOUT = 0x2505;//货道出货超时
    public static final int EN_ERR_PCS_TRACK_MOTOR_NC = 0x2506;//货道电机无电流
    public static final int EN_ERR_PCS_TRACK_MOTOR_TRUCKED = 0x2507;//货道电机卡顿
    public static final int EN_ERR_PCS_TRACK_MOTOR_OC = 0x2508;//货道电机过流
    public static final int EN_ERR_PCS_NET_WEIGHT_TIMEOUT = 0x2509;//称重去皮超时
    public static final int EN_ERR_PCS_NO_ADD_WEIGHT = 0x250a;//托盘重量未增加
    public static final int EN_ERR_PCS_IR_NO_REATION = 0x250b;//光检未感应
    public static final int EN_ERR_PCS_IR_IMPEDE = 0x250c;//光检被遮挡
    public static final int EN_ERR_PCS_POS_OUT_OF_STEPS = 0x250d;//滑块失步
    /*
     * 固件升级错误
     ********************************************************************************
     */
    public static final int EN_ERR_UPGRADE_DOWNLOAD_FAILD = 0x2601;//升级固件文件下载到相应板卡时失败
    /**
     * Firmware upgrade failures occupy 0x2601 and 0x2602. The upgrade CRC error sits separately at
     * 0x4601, under the 0x4xxx protocol numbering.
     */
    public static final int EN_ERR_UPGRADE_INSTALL_FAILD = 0x2602;//升级固件文件到相应板卡时失败
    /*
     * 双CAN板运动控制系统错误
     ********************************************************************************
     */
    public static final int EN_ERR_MCS_SYS_NOT_INIT_4_DUAL_CAN_BOARD = 0x2A01;//运动控制系统未初始化
    /**
     * Dual-CAN-board motion codes 0x2A01-0x2A07 reuse the 0x24xx low-byte meanings. The group then
     * adds 08 for an oversized correction factor, and 0E and 0F for opening and closing the side
     * plate.
     */
    public static final int EN_ERR_MCS_SYSTEM_BUSY_4_DUAL_CAN_BOARD = 0x2A02;//运动控制系统忙
    public static final int EN_ERR_MCS_SYNC_TIMEOUT_4_DUAL_CAN_BOARD = 0x2A03;//运动控制动作执行超时
    public static final int EN_ERR_MCS_POS_SERVO_TIMEOUT_4_DUAL_CAN_BOARD = 0x2A04;//运动控制位置伺服执行超时
    public static final int EN_ERR_MCS_SPD_SERVO_TIMEOUT_4_DUAL_CAN_BOARD = 0x2A05;//运动控制速度伺服执行超时
    public static final int EN_ERR_MCS_SEARCH_ORIGIN_TIMEOUT_4_DUAL_CAN_BOARD = 0x2A06;//运动控制找原点超时
    public static final int EN_ERR_MCS_SEARCH_POP_POS_TIMEOUT_4_DUAL_CAN_BOARD = 0x2A07;//运动控制找出货口超时
    public static final int EN_ERR_MCS_CORRECT_VALUE_ERROR_4_DUAL_CAN_BOARD = 0x2A08;//修正系数过大
    public static final int EN_ERR_MCS_FRONTBOARD_OPEN_TIMEOUT_4_DUAL_CAN_BOARD = 0x2A0E;//打开侧挡板超时
    public static final int EN_ERR_MCS_FRONTBOARD_CLOSE_TIMEOUT_4_DUAL_CAN_BOARD = 0x2A0F;//关闭侧挡板超时

    /*
     * 业务错误
     ****************************************************************
     */
    public static final int EN_ERR_THE_ADDR_NA = 0x3201;             //指定出货的货道不存在
    /**
     * Business codes run consecutively from 0x3201 to 0x320b. The 0x33xx block below holds the two
     * door interlock codes and the unexpected-object code.
     */
    public static final int EN_ERR_SOMEONE_PICK_OUT_FAILED = 0x3202;    //有商品取出失败
    public static final int EN_ERR_UNREACH_POP_POS = 0x3203;          //托盘无法到达取货口
    public static final int EN_ERR_TAKE_OUT_TIMEOUT = 0x3204;          //客户超时未取走商品
    public static final int EN_ERR_BAFFLE_OPEN_FAILED = 0x3205;        //内门无法打开
    public static final int EN_ERR_BAFFLE_CLOSE_FAILED = 0x3206;        //内门无法关闭
    public static final int EN_ERR_SHUTTER_OPEN_FAILED = 0x3207;       //外门无法打开
    public static final int EN_ERR_SHUTTER_CLOSE_FAILED = 0x3208;       //外门无法关闭
    public static final int EN_ERR_THE_ADDR_UNINITIALIZED = 0x3209;      //货道未初始化
    public static final int EN_ERR_GO_TO_ADDR_FAILD = 0x320a;        //货道寻址失败
    public static final int EN_ERR_IR_SENSOR_KEEP_OFF = 0x320b;		//托盘光幕一直被遮挡

    /**
     * The first two codes here are door interlocks: 0x3301 when the inner door is not open, and
     * 0x3302 when the outer door is not closed. The table descriptions spell out which door state
     * blocks which action.
     */
    public static final int EN_ERR_BAFFLE_UNOPEN = 0x3301;            //非打开状态，无法执行开外门
    public static final int EN_ERR_SHUTTER_UNCLOSED = 0x3302;       //非关闭状态，无法执行关内门
    public static final int EN_ERR_SOMETHING_APPEARED = 0x3303;     //托盘上出现东西（可能是人为丢入）

    /*
     * 固件协议统一错误
     ********************************************************************************
     */
    public static final int EN_ERR_CMD_NOT_SUPPORT = 0x4201;//命令不支持
    /**
     * Protocol codes share low bytes across groups: 01 means command not supported and 02 means
     * parameter not supported, in 0x42, 0x43, 0x44, 0x45 and 0x4a. The code 0x4209, for a wrong
     * data-field length, exists only in the general 0x42 group.
     */
    public static final int EN_ERR_CMD_PARA_NOT_SUPPORT = 0x4202;//命令参数不支持
    public static final int EN_ERR_CMD_DATA_LEN_WRONG = 0x4209;//数据域长度不对
    /*
     * 外设控制系统错误
     *********************************************************************************
     */
    public static final int EN_ERR_EXCS_CMD_NOT_SUPPORT = 0x4301;//外设控制命令不支持
    public static final int EN_ERR_EXCS_CMD_PARA_NOT_SUPPORT = 0x4302;//外设控制命令参数不支持
    /*
     * 运动控制系统错误
     ********************************************************************************
     */
    public static final int EN_ERR_MCS_CMD_NOT_SUPPORT = 0x4401;//运动控制命令不支持
    public static final int EN_ERR_MCS_CMD_PARA_NOT_SUPPORT = 0x4402;//运动控制命令参数不支持
    /*
     * 取货控制系统错误
     ********************************************************************************
     */
    public static final int EN_ERR_PCS_CMD_NOT_SUPPORT = 0x4501;//取货控制命令不支持
    public static final int EN_ERR_PCS_CMD_PARA_NOT_SUPPORT = 0x4502;//取货控制命令参数不支持
    /*
     * 固件升级错误
     ********************************************************************************
     */
    public static final int EN_ERR_UPGRADE_CRC = 0x4601;//上转升级文件时，整个文件数据的 CRC 校验错
    //双CAN板MCS命令不支持
    public static final int EN_ERR_CAN2_MCS_CMD_NOT_SUPPORT = 0x4a01;
    //双CAN板MCS命令参数不支持
    public static final int EN_ERR_CAN2_MCS_CMD_PARA_NOT_SUPPORT = 0x4a02;
    //软件错误，程序 BUG，数组越界等
    public static final int EN_ERR_BUG = 0x4FFF;
    /*
     * 不确定错误
     ********************************************************************************
     */
    public static final int EN_ERR_UNKNOWN = (int)0xffff;//不确定性系统错误

    /**
     * For a registered code, returns the FaultMeta stored in the table, so repeated calls hand out
     * the same instance. For any other code, it builds a new FaultMeta with the given code, the
     * undefined-code text, FAULT_TYPE_SOFTWARE, FAULT_LEVEL_INFO and POLICY_DISCARD, and never
     * returns null. These fallback values must stay in step with getDesc, getLevel and getPolicy,
     * which repeat them. Example: 0x3209 returns its entry, with policy 4. The unregistered code
     * 0x1315 returns a new object whose policy 0 leads getPolicyClass to DiscardPolicy.class.
     */
    public static FaultMeta getMetaData(int faultCode){
        return isFault(faultCode) ? (FaultMeta)FAULT.get(faultCode)
                : new FaultMeta(faultCode, "该错误码未定义",
                        FAULT_TYPE_SOFTWARE, FAULT_LEVEL_INFO, POLICY_DISCARD);
    }

    /**
     * 是否为故障码
     */
    public static boolean isFault(int faultCode){
        // True exactly when the code has a table entry, including EN_ERR_NONE (0) and
        // EN_ERR_UNKNOWN (0xFFFF). A true result therefore means the code is known, not that
        // something is wrong; a caller looking for an actual fault also has to rule out 0. The int
        // is boxed to Integer to match the keys.
        return FAULT.containsKey(faultCode);
    }

    /**
     * 获取故障描述
     */
    public static String getDesc(int faultCode){
        // Uses the same containsKey-then-get pattern as the other getters, which costs two hash
        // lookups per call. For an unregistered code it returns the same undefined-code text that
        // getMetaData puts in its fallback, so the two agree. Example: getDesc(0x1301) returns the
        // outer-door-motor text, while getDesc(0x1300) returns the undefined-code text.
        return isFault(faultCode) ? ((FaultMeta)FAULT.get(faultCode)).desc
                : "该错误码未定义";
    }

    /**
     * Falls back to FAULT_LEVEL_INFO for unregistered codes. Level numbers are not ordered by
     * severity: INFO is 0, FATAL 1, ERROR 2 and WARN 3. A larger number is therefore not a worse
     * fault, and taking the highest level among several faults would pick WARN over FATAL. Compare
     * against the named constants instead.
     */
    public static int getLevel(int faultCode){
        return isFault(faultCode) ? ((FaultMeta)FAULT.get(faultCode)).level
                : FAULT_LEVEL_INFO;
    }

    /**
     * Falls back to POLICY_DISCARD for unregistered codes, so every result names a key that
     * getPolicyClass has. In the table, exactly ten codes use a policy other than discard: five
     * auto-repair, four initialize and one storage scan.
     */
    public static int getPolicy(int faultCode){
        return isFault(faultCode) ? ((FaultMeta)FAULT.get(faultCode)).policy
                : POLICY_DISCARD;
    }

    /**
     * Raw map from a fault code, boxed to Integer, to its FaultMeta. The getters above may refer
     * to it from their method bodies. The static block that fills it, however, must stay below
     * this declaration: reading FAULT by simple name in a static initializer placed above it is an
     * illegal forward reference and does not compile. HashMap.put replaces an existing key, so two
     * constants with equal values would keep only the later entry. Each entry passes the same
     * constant both as the key and as FaultMeta's first argument.
     */
    private static final HashMap FAULT = new HashMap();

    // 故障码 -> 描述、类型、等级、处理策略
    static {
        // Registering EN_ERR_NONE gives it type FAULT_TYPE_EVERYTHING_IS_OK, info level and
        // discard policy, so lookups for 0 return the normal-state text instead of the
        // undefined-code fallback.
        FAULT.put(EN_ERR_NONE,
                new FaultMeta(EN_ERR_NONE,
                        "正常",
                        FaultDef.FAULT_TYPE_EVERYTHING_IS_OK,
                        FaultDef.FAULT_LEVEL_INFO,
                        FaultDef.POLICY_DISCARD));
        // Every entry from here through the X-axis transfer-vehicle timeout is hardware type at
        // FAULT_LEVEL_WARN with POLICY_DISCARD. That covers the communication timeouts, the
        // thermostat timeouts and the four direction-specific door over-current codes.
        FAULT.put(EN_ERR_IPS_ANDROID_COMM,
                new FaultMeta(EN_ERR_IPS_ANDROID_COMM,
                        "Android与IPS串口通信错误",
                        FaultDef.FAULT_TYPE_HARDWARE,
                        FaultDef.FAULT_LEVEL_WARN,
                        FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_TCS1_COMM_TIMEOUT,
                new FaultMeta(EN_ERR_TCS1_COMM_TIMEOUT,
                        "外设控制板与温控器1通信超时",
                        FaultDef.FAULT_TYPE_HARDWARE,
                        FaultDef.FAULT_LEVEL_WARN,
                        FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_TCS2_COMM_TIMEOUT,
                new FaultMeta(EN_ERR_TCS2_COMM_TIMEOUT,
                        "外设控制板与温控器2通信超时",
                        FaultDef.FAULT_TYPE_HARDWARE,
                        FaultDef.FAULT_LEVEL_WARN,
                        FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_TCS3_COMM_TIMEOUT,
                new FaultMeta(EN_ERR_TCS3_COMM_TIMEOUT,
                        "外设控制板与温控器3通信超时",
                        FaultDef.FAULT_TYPE_HARDWARE,
                        FaultDef.FAULT_LEVEL_WARN,
                        FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_SHUTTER_MOTOR_OPEN_OC,
                new FaultMeta(EN_ERR_SHUTTER_MOTOR_OPEN_OC,
                        "打开外门过流",
                        FaultDef.FAULT_TYPE_HARDWARE,
                        FaultDef.FAULT_LEVEL_WARN,
                        FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_SHUTTER_MOTOR_CLOSE_OC,
                new FaultMeta(EN_ERR_SHUTTER_MOTOR_CLOSE_OC,
                        "关闭外门过流",
                        FaultDef.FAULT_TYPE_HARDWARE,
                        FaultDef.FAULT_LEVEL_WARN,
                        FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_BAFFLE_MOTOR_OPEN_OC,
                new FaultMeta(EN_ERR_BAFFLE_MOTOR_OPEN_OC,
                        "打开内门过流",
                        FaultDef.FAULT_TYPE_HARDWARE,
                        FaultDef.FAULT_LEVEL_WARN,
                        FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_BAFFLE_MOTOR_CLOSE_OC,
                new FaultMeta(EN_ERR_BAFFLE_MOTOR_CLOSE_OC,
                        "关闭内门过流",
                        FaultDef.FAULT_TYPE_HARDWARE,
                        FaultDef.FAULT_LEVEL_WARN,
                        FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_EXCS_COMM_TIMEOUT,
                new FaultMeta(EN_ERR_EXCS_COMM_TIMEOUT,
                        "IPS与EXCS通信超时",
                        FaultDef.FAULT_TYPE_HARDWARE,
                        FaultDef.FAULT_LEVEL_WARN,
                        FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_MCS_COMM_TIMEOUT,
                new FaultMeta(EN_ERR_MCS_COMM_TIMEOUT,
                        "IPS与MCS通信超时",
                        FaultDef.FAULT_TYPE_HARDWARE,
                        FaultDef.FAULT_LEVEL_WARN,
                        FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_PCS_COMM_TIMEOUT,
                new FaultMeta(EN_ERR_PCS_COMM_TIMEOUT,
                        "IPS与PCS通信超时",
                        FaultDef.FAULT_TYPE_HARDWARE,
                        FaultDef.FAULT_LEVEL_WARN,
                        FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_ACCS_COMM_TIMEOUT,
                new FaultMeta(EN_ERR_ACCS_COMM_TIMEOUT,
                        "IPS与ACCS通信超时",
                        FaultDef.FAULT_TYPE_HARDWARE,
                        FaultDef.FAULT_LEVEL_WARN,
                        FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_APV_AX_COMM_TIMEOUT,
                new FaultMeta(EN_ERR_APV_AX_COMM_TIMEOUT,
                        "双CAN板与取货车X轴伺服驱动器通信超时",
                        FaultDef.FAULT_TYPE_HARDWARE,
                        FaultDef.FAULT_LEVEL_WARN,
                        FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_APV_AY_COMM_TIMEOUT,
                new FaultMeta(EN_ERR_APV_AY_COMM_TIMEOUT,
                        "双CAN板与取货车Y轴伺服驱动器通信超时",
                        FaultDef.FAULT_TYPE_HARDWARE,
                        FaultDef.FAULT_LEVEL_WARN,
                        FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_ATV_AX_COMM_TIMEOUT,
                new FaultMeta(EN_ERR_ATV_AX_COMM_TIMEOUT,
                        "双CAN板与中转车X轴伺服驱动器通信超时",
                        FaultDef.FAULT_TYPE_HARDWARE,
                        FaultDef.FAULT_LEVEL_WARN,
                        FaultDef.POLICY_DISCARD));
        // From here through the inner-door motor over-current entry, the axis motor, pick-up and
        // door motor entries are hardware faults at FAULT_LEVEL_FATAL with POLICY_DISCARD. The
        // table is not kept in code order, and lookups do not depend on where an entry sits in the
        // block.
        FAULT.put(EN_ERR_AX_MOTOR_BROKEN,
                new FaultMeta(EN_ERR_AX_MOTOR_BROKEN,
                        "X轴电机不转",
                        FaultDef.FAULT_TYPE_HARDWARE,
                        FaultDef.FAULT_LEVEL_FATAL,
                        FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_AY_MOTOR_BROKEN,
                new FaultMeta(EN_ERR_AY_MOTOR_BROKEN,
                "Y轴电机不转",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_AX_MOTOR_JAMED,
                new FaultMeta(EN_ERR_AX_MOTOR_JAMED,
                "X轴电机堵转",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_AY_MOTOR_JAMED,
                new FaultMeta(EN_ERR_AY_MOTOR_JAMED,
                "Y轴电机堵转",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_AX_ENCODER_ABNORMAL,
                new FaultMeta(EN_ERR_AX_ENCODER_ABNORMAL,
                "X轴电机编码器信号异常",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_AY_ENCODER_ABNORMAL,
                new FaultMeta(EN_ERR_AY_ENCODER_ABNORMAL,
                "Y轴电机编码器信号异常",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_AX_INITIAL_POSITION,
                new FaultMeta(EN_ERR_AX_INITIAL_POSITION,
                "X轴初始化位置传感器异常",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_AY_INITIAL_POSITION,
                new FaultMeta(EN_ERR_AY_INITIAL_POSITION,
                "Y轴初始化位置传感器异常",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_AX_MOTOR_OVER_CURRENTE,
                new FaultMeta(EN_ERR_AX_MOTOR_OVER_CURRENTE,
                "X轴电机过流保护",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_AY_MOTOR_OVER_CURRENTE,
                new FaultMeta(EN_ERR_AY_MOTOR_OVER_CURRENTE,
                "Y轴电机过流保护",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_PUSH_BROKEN,
                new FaultMeta(EN_ERR_PUSH_BROKEN,
                "电磁铁伸出不到位",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_PULL_BROKEN,
                new FaultMeta(EN_ERR_PULL_BROKEN,
                "电磁铁缩回不到位",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_OUT_PUT,
                new FaultMeta(EN_ERR_OUT_PUT,
                "电极没有电压输出",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_OVER_CUR,
                new FaultMeta(EN_ERR_OVER_CUR,
                "电极过流保护",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_SHUTTER_MOTOR_BROKEN,
                new FaultMeta(EN_ERR_SHUTTER_MOTOR_BROKEN,
                "外门电机不转",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_LOCK_MOTOR_BROKEN,
                new FaultMeta(EN_ERR_LOCK_MOTOR_BROKEN,
                "门锁电机不转",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_BAFFLE_MOTOR_BROKEN,
                new FaultMeta(EN_ERR_BAFFLE_MOTOR_BROKEN,
                "内门电机不转",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_SHUTTER_MOTOR_JAMED,
                new FaultMeta(EN_ERR_SHUTTER_MOTOR_JAMED,
                "外门电机堵转",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_LOCK_MOTOR_JAMED,
                new FaultMeta(EN_ERR_LOCK_MOTOR_JAMED,
                "门锁电机堵转",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_BAFFLE_MOTOR_JAMED,
                new FaultMeta(EN_ERR_BAFFLE_MOTOR_JAMED,
                "内门电机堵转",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_SHUTTER_MOTOR_OC,
                new FaultMeta(EN_ERR_SHUTTER_MOTOR_OC,
                "外门电机过流保护",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_LOCK_MOTOR_OC,
                new FaultMeta(EN_ERR_LOCK_MOTOR_OC,
                "门锁电机过流保护",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_BAFFLE_MOTOR_OC,
                new FaultMeta(EN_ERR_BAFFLE_MOTOR_OC,
                "内门电机过流保护",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        // The track motor, weighing, light-check and slide codes from the 0x25xx range are
        // registered as hardware faults at FAULT_LEVEL_ERROR, even though their constants sit
        // under the system-error section.
        FAULT.put(EN_ERR_PCS_TRACK_MOTOR_NC,
                new FaultMeta(EN_ERR_PCS_TRACK_MOTOR_NC,
                "货道电机无电流",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_ERROR,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_PCS_TRACK_MOTOR_TRUCKED,
                new FaultMeta(EN_ERR_PCS_TRACK_MOTOR_TRUCKED,
                "货道电机卡顿",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_ERROR,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_PCS_TRACK_MOTOR_OC,
                new FaultMeta(EN_ERR_PCS_TRACK_MOTOR_OC,
                "货道电机过流",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_ERROR,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_PCS_NET_WEIGHT_TIMEOUT,
                new FaultMeta(EN_ERR_PCS_NET_WEIGHT_TIMEOUT,
                "称重去皮超时",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_ERROR,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_PCS_NO_ADD_WEIGHT,
                new FaultMeta(EN_ERR_PCS_NO_ADD_WEIGHT,
                "托盘重量未增加",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_ERROR,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_PCS_IR_NO_REATION,
                new FaultMeta(EN_ERR_PCS_IR_NO_REATION,
                "光检未感应",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_ERROR,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_PCS_IR_IMPEDE,
                new FaultMeta(EN_ERR_PCS_IR_IMPEDE,
                "光检被遮挡",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_ERROR,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_PCS_POS_OUT_OF_STEPS,
                new FaultMeta(EN_ERR_PCS_POS_OUT_OF_STEPS,
                "滑块失步",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_ERROR,
                FaultDef.POLICY_DISCARD));
        // The limit-sensor, limit-trigger, lost-step and both-triggered codes for the X and Y axes
        // are all FATAL hardware entries with POLICY_DISCARD.
        FAULT.put(EN_ERR_AX_LEFT_LIMIT_SENSOR,
                new FaultMeta(EN_ERR_AX_LEFT_LIMIT_SENSOR,
                "X轴左限位传感器异常",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_AX_RIGHT_LIMIT_SENSOR,
                new FaultMeta(EN_ERR_AX_RIGHT_LIMIT_SENSOR,
                "X轴右限位传感器异常",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_AY_TOP_LIMIT_SENSOR,
                new FaultMeta(EN_ERR_AY_TOP_LIMIT_SENSOR,
                "Y轴上限位传感器异常",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_AY_BOTTOM_LIMIT_SENSOR,
                new FaultMeta(EN_ERR_AY_BOTTOM_LIMIT_SENSOR,
                "Y轴下限位传感器异常",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_AX_MOTOR_TRIG_LEFT_LIMIT,
                new FaultMeta(EN_ERR_AX_MOTOR_TRIG_LEFT_LIMIT,
                "X轴电机触发左极限",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_AX_MOTOR_TRIG_RIGHT_LIMIT,
                new FaultMeta(EN_ERR_AX_MOTOR_TRIG_RIGHT_LIMIT,
                "X轴电机触发右极限",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_AY_MOTOR_TRIG_TOP_LIMIT,
                new FaultMeta(EN_ERR_AY_MOTOR_TRIG_TOP_LIMIT,
                "Y轴电机触发上极限",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_AY_MOTOR_TRIG_BOTTOM_LIMIT,
                new FaultMeta(EN_ERR_AY_MOTOR_TRIG_BOTTOM_LIMIT,
                "Y轴电机触发下极限",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_AX_MOTOR_LOSSED_STEPS,
                new FaultMeta(EN_ERR_AX_MOTOR_LOSSED_STEPS,
                "X轴电机失步",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_AY_MOTOR_LOSSED_STEPS,
                new FaultMeta(EN_ERR_AY_MOTOR_LOSSED_STEPS,
                "Y轴电机失步",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_AX_LIMIT_SENSOR_BOTH_TRIG,
                new FaultMeta(EN_ERR_AX_LIMIT_SENSOR_BOTH_TRIG,
                "X轴左右限位传感器同时触发",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_AY_LIMIT_SENSOR_BOTH_TRIG,
                new FaultMeta(EN_ERR_AY_LIMIT_SENSOR_BOTH_TRIG,
                "Y轴上下限位传感器同时触发",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_SENSOR_H,
                new FaultMeta(EN_ERR_SENSOR_H,
                "光感检测H传感器信号异常",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_SENSOR_V,
                new FaultMeta(EN_ERR_SENSOR_V,
                "光感检测V传感器信号异常",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_SCALE_ABNORMAL,
                new FaultMeta(EN_ERR_SCALE_ABNORMAL,
                "称重传感器信号异常",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_SHUTTER_IR_SENSOR_ABNORMAL,
                new FaultMeta(EN_ERR_SHUTTER_IR_SENSOR_ABNORMAL,
                "外门红外检测传感器异常",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_ERROR,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_SHUTTER_BLOCKED_SENSOR_ABNORMAL,
                new FaultMeta(EN_ERR_SHUTTER_BLOCKED_SENSOR_ABNORMAL,
                "外门阻挡检测传感器异常",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_ERROR,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_SHUTTER_OPEN_SENSOR_ABNORMAL,
                new FaultMeta(EN_ERR_SHUTTER_OPEN_SENSOR_ABNORMAL,
                "外门打开到位检测传感器异常",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_SHUTTER_CLOSE_SENSOR_ABNORMAL,
                new FaultMeta(EN_ERR_SHUTTER_CLOSE_SENSOR_ABNORMAL,
                "外门关闭到位检测传感器异常",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_LOCK_OPEN_SENSOR_ABNORMAL,
                new FaultMeta(EN_ERR_LOCK_OPEN_SENSOR_ABNORMAL,
                "门锁打开到位检测传感器异常",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_LOCK_CLOSE_SENSOR_ABNORMAL,
                new FaultMeta(EN_ERR_LOCK_CLOSE_SENSOR_ABNORMAL,
                "门锁关闭到位检测传感器异常",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_BAFFLE_OPEN_SENSOR_ABNORMAL,
                new FaultMeta(EN_ERR_BAFFLE_OPEN_SENSOR_ABNORMAL,
                "内门打开到位检测传感器异常",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_BAFFLE_CLOSE_SENSOR_ABNORMAL,
                new FaultMeta(EN_ERR_BAFFLE_CLOSE_SENSOR_ABNORMAL,
                "内门关闭到位检测传感器异常",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        // EN_ERR_SYSTEM_ERROR is the only system-type entry with POLICY_AUTO_REPAIR. The other
        // system-type entries use either initialize or discard.
        FAULT.put(EN_ERR_SYSTEM_ERROR,
                new FaultMeta(EN_ERR_SYSTEM_ERROR,
                "系统故障",
                FaultDef.FAULT_TYPE_SYSTEM,
                FaultDef.FAULT_LEVEL_ERROR,
                FaultDef.POLICY_AUTO_REPAIR));
        // The four not-initialized codes, for the whole system and for the MCS, PCS and EXCS
        // subsystems, map to POLICY_INITIALIZE, which getPolicyClass resolves to
        // InitializePolicy.class. The dual-CAN-board not-initialized code further down uses
        // POLICY_DISCARD instead.
        FAULT.put(EN_ERR_SYS_NOT_INIT,
                new FaultMeta(EN_ERR_SYS_NOT_INIT,
                "系统未初始化",
                FaultDef.FAULT_TYPE_SYSTEM,
                FaultDef.FAULT_LEVEL_WARN,
                FaultDef.POLICY_INITIALIZE));
        FAULT.put(EN_ERR_MCS_SYS_NOT_INIT,
                new FaultMeta(EN_ERR_MCS_SYS_NOT_INIT,
                "运动控制系统未初始化",
                FaultDef.FAULT_TYPE_SYSTEM,
                FaultDef.FAULT_LEVEL_WARN,
                FaultDef.POLICY_INITIALIZE));
        FAULT.put(EN_ERR_PCS_SYS_NOT_INIT,
                new FaultMeta(EN_ERR_PCS_SYS_NOT_INIT,
                "取货控制系统未初始化",
                FaultDef.FAULT_TYPE_SYSTEM,
                FaultDef.FAULT_LEVEL_WARN,
                FaultDef.POLICY_INITIALIZE));
        FAULT.put(EN_ERR_EXCS_SYS_NOT_INIT,
                new FaultMeta(EN_ERR_EXCS_SYS_NOT_INIT,
                "外设控制系统未初始化",
                FaultDef.FAULT_TYPE_SYSTEM,
                FaultDef.FAULT_LEVEL_WARN,
                FaultDef.POLICY_INITIALIZE));
        // Busy and action-timeout codes, both general and per subsystem, are system type at
        // FAULT_LEVEL_WARN with POLICY_DISCARD.
        FAULT.put(EN_ERR_SYSTEM_BUSY,
                new FaultMeta(EN_ERR_SYSTEM_BUSY,
                "系统忙",
                FaultDef.FAULT_TYPE_SYSTEM,
                FaultDef.FAULT_LEVEL_WARN,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_MCS_SYSTEM_BUSY,
                new FaultMeta(EN_ERR_MCS_SYSTEM_BUSY,
                "运动控制系统忙",
                FaultDef.FAULT_TYPE_SYSTEM,
                FaultDef.FAULT_LEVEL_WARN,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_PCS_SYSTEM_BUSY,
                new FaultMeta(EN_ERR_PCS_SYSTEM_BUSY,
                "取货控制系统忙",
                FaultDef.FAULT_TYPE_SYSTEM,
                FaultDef.FAULT_LEVEL_WARN,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_EXCS_SYSTEM_BUSY,
                new FaultMeta(EN_ERR_EXCS_SYSTEM_BUSY,
                "外设控制系统忙",
                FaultDef.FAULT_TYPE_SYSTEM,
                FaultDef.FAULT_LEVEL_WARN,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_SYNC_TIMEOUT,
                new FaultMeta(EN_ERR_SYNC_TIMEOUT,
                "动作执行超时",
                FaultDef.FAULT_TYPE_SYSTEM,
                FaultDef.FAULT_LEVEL_WARN,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_MCS_SYNC_TIMEOUT,
                new FaultMeta(EN_ERR_MCS_SYNC_TIMEOUT,
                "运动控制动作执行超时",
                FaultDef.FAULT_TYPE_SYSTEM,
                FaultDef.FAULT_LEVEL_WARN,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_PCS_SYNC_TIMEOUT,
                new FaultMeta(EN_ERR_PCS_SYNC_TIMEOUT,
                "取货控制动作执行超时",
                FaultDef.FAULT_TYPE_SYSTEM,
                FaultDef.FAULT_LEVEL_WARN,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_EXCS_SYNC_TIMEOUT,
                new FaultMeta(EN_ERR_EXCS_SYNC_TIMEOUT,
                "外设控制动作执行超时",
                FaultDef.FAULT_TYPE_SYSTEM,
                FaultDef.FAULT_LEVEL_WARN,
                FaultDef.POLICY_DISCARD));
        // The 0x2304-0x2307 door timeouts are system faults with POLICY_DISCARD. The 0x3205-0x3208
        // door open and close failures, by contrast, are business faults with POLICY_AUTO_REPAIR.
        FAULT.put(EN_ERR_EXCS_BAFFLE_OPEN_TIMEOUT,
                new FaultMeta(EN_ERR_EXCS_BAFFLE_OPEN_TIMEOUT,
                "打开内门超时",
                FaultDef.FAULT_TYPE_SYSTEM,
                FaultDef.FAULT_LEVEL_WARN,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_EXCS_BAFFLE_CLOSE_TIMEOUT,
                new FaultMeta(EN_ERR_EXCS_BAFFLE_CLOSE_TIMEOUT,
                "关闭内门超时",
                FaultDef.FAULT_TYPE_SYSTEM,
                FaultDef.FAULT_LEVEL_WARN,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_EXCS_SHUTTER_OPEN_TIMEOUT,
                new FaultMeta(EN_ERR_EXCS_SHUTTER_OPEN_TIMEOUT,
                "打开外门超时",
                FaultDef.FAULT_TYPE_SYSTEM,
                FaultDef.FAULT_LEVEL_WARN,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_EXCS_SHUTTER_CLOSE_TIMEOUT,
                new FaultMeta(EN_ERR_EXCS_SHUTTER_CLOSE_TIMEOUT,
                "关闭外门超时",
                FaultDef.FAULT_TYPE_SYSTEM,
                FaultDef.FAULT_LEVEL_WARN,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_MCS_POS_SERVO_TIMEOUT,
                new FaultMeta(EN_ERR_MCS_POS_SERVO_TIMEOUT,
                "运动控制位置伺服超时",
                FaultDef.FAULT_TYPE_SYSTEM,
                FaultDef.FAULT_LEVEL_WARN,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_MCS_SPD_SERVO_TIMEOUT,
                new FaultMeta(EN_ERR_MCS_SPD_SERVO_TIMEOUT,
                "运动控制速度伺服超时",
                FaultDef.FAULT_TYPE_SYSTEM,
                FaultDef.FAULT_LEVEL_WARN,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_MCS_SEARCH_ORIGIN_TIMEOUT,
                new FaultMeta(EN_ERR_MCS_SEARCH_ORIGIN_TIMEOUT,
                "运动控制找原点超时",
                FaultDef.FAULT_TYPE_SYSTEM,
                FaultDef.FAULT_LEVEL_WARN,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_MCS_SEARCH_POP_POS_TIMEOUT,
                new FaultMeta(EN_ERR_MCS_SEARCH_POP_POS_TIMEOUT,
                "运动控制找出货口超时",
                FaultDef.FAULT_TYPE_SYSTEM,
                FaultDef.FAULT_LEVEL_WARN,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_PCS_POS_SERVO_TIMEOUT,
                new FaultMeta(EN_ERR_PCS_POS_SERVO_TIMEOUT,
                "取货滑块位置伺服超时",
                FaultDef.FAULT_TYPE_SYSTEM,
                FaultDef.FAULT_LEVEL_WARN,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_PCS_PICK_OUT_TIMEOUT,
                new FaultMeta(EN_ERR_PCS_PICK_OUT_TIMEOUT,
                "货道出货超时",
                FaultDef.FAULT_TYPE_SYSTEM,
                FaultDef.FAULT_LEVEL_WARN,
                FaultDef.POLICY_DISCARD));
        // The firmware download and install failures are system type at FAULT_LEVEL_ERROR with
        // POLICY_DISCARD.
        FAULT.put(EN_ERR_UPGRADE_DOWNLOAD_FAILD,
                new FaultMeta(EN_ERR_UPGRADE_DOWNLOAD_FAILD,
                "升级固件文件下载到相应板卡时失败",
                FaultDef.FAULT_TYPE_SYSTEM,
                FaultDef.FAULT_LEVEL_ERROR,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_UPGRADE_INSTALL_FAILD,
                new FaultMeta(EN_ERR_UPGRADE_INSTALL_FAILD,
                "升级固件文件到相应板卡时失败",
                FaultDef.FAULT_TYPE_SYSTEM,
                FaultDef.FAULT_LEVEL_ERROR,
                FaultDef.POLICY_DISCARD));
        // All ten 0x2Axx dual-CAN-board entries are registered as FAULT_TYPE_HARDWARE at
        // FAULT_LEVEL_ERROR with POLICY_DISCARD. Their low bytes mirror the 0x24xx codes, which
        // are system type at WARN. So 0x2A01 and 0x2401 describe the same condition but differ in
        // type, level and policy.
        FAULT.put(EN_ERR_MCS_SYS_NOT_INIT_4_DUAL_CAN_BOARD,
                new FaultMeta(EN_ERR_MCS_SYS_NOT_INIT_4_DUAL_CAN_BOARD,
                "双CAN板运动控制系统未初始化",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_ERROR,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_MCS_SYSTEM_BUSY_4_DUAL_CAN_BOARD,
                new FaultMeta(EN_ERR_MCS_SYSTEM_BUSY_4_DUAL_CAN_BOARD,
                "双CAN板运动控制系统忙",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_ERROR,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_MCS_SYNC_TIMEOUT_4_DUAL_CAN_BOARD,
                new FaultMeta(EN_ERR_MCS_SYNC_TIMEOUT_4_DUAL_CAN_BOARD,
                "双CAN板运动控制动作执行超时",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_ERROR,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_MCS_POS_SERVO_TIMEOUT_4_DUAL_CAN_BOARD,
                new FaultMeta(EN_ERR_MCS_POS_SERVO_TIMEOUT_4_DUAL_CAN_BOARD,
                "双CAN板运动控制位置伺服执行超时",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_ERROR,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_MCS_SPD_SERVO_TIMEOUT_4_DUAL_CAN_BOARD,
                new FaultMeta(EN_ERR_MCS_SPD_SERVO_TIMEOUT_4_DUAL_CAN_BOARD,
                "双CAN板运动控制速度伺服执行超时",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_ERROR,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_MCS_SEARCH_ORIGIN_TIMEOUT_4_DUAL_CAN_BOARD,
                new FaultMeta(EN_ERR_MCS_SEARCH_ORIGIN_TIMEOUT_4_DUAL_CAN_BOARD,
                "双CAN板运动控制找原点超时",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_ERROR,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_MCS_SEARCH_POP_POS_TIMEOUT_4_DUAL_CAN_BOARD,
                new FaultMeta(EN_ERR_MCS_SEARCH_POP_POS_TIMEOUT_4_DUAL_CAN_BOARD,
                "双CAN板运动控制找出货口超时",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_ERROR,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_MCS_CORRECT_VALUE_ERROR_4_DUAL_CAN_BOARD,
                new FaultMeta(EN_ERR_MCS_CORRECT_VALUE_ERROR_4_DUAL_CAN_BOARD,
                "双CAN板挡片修正系数过大",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_ERROR,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_MCS_FRONTBOARD_OPEN_TIMEOUT_4_DUAL_CAN_BOARD,
                new FaultMeta(EN_ERR_MCS_FRONTBOARD_OPEN_TIMEOUT_4_DUAL_CAN_BOARD,
                "双CAN板侧挡板打开超时",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_ERROR,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_MCS_FRONTBOARD_CLOSE_TIMEOUT_4_DUAL_CAN_BOARD,
                new FaultMeta(EN_ERR_MCS_FRONTBOARD_CLOSE_TIMEOUT_4_DUAL_CAN_BOARD,
                "双CAN板侧挡板关闭超时",
                FaultDef.FAULT_TYPE_HARDWARE,
                FaultDef.FAULT_LEVEL_ERROR,
                FaultDef.POLICY_DISCARD));
        // Business entries 0x3201-0x3204 and 0x320a are FAULT_LEVEL_ERROR with POLICY_DISCARD.
        FAULT.put(EN_ERR_THE_ADDR_NA,
                new FaultMeta(EN_ERR_THE_ADDR_NA,
                "指定出货的货道不存在",
                FaultDef.FAULT_TYPE_BUSINESS,
                FaultDef.FAULT_LEVEL_ERROR,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_SOMEONE_PICK_OUT_FAILED,
                new FaultMeta(EN_ERR_SOMEONE_PICK_OUT_FAILED,
                "有商品取出失败",
                FaultDef.FAULT_TYPE_BUSINESS,
                FaultDef.FAULT_LEVEL_ERROR,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_UNREACH_POP_POS,
                new FaultMeta(EN_ERR_UNREACH_POP_POS,
                "托盘无法到达取货口",
                FaultDef.FAULT_TYPE_BUSINESS,
                FaultDef.FAULT_LEVEL_ERROR,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_TAKE_OUT_TIMEOUT,
                new FaultMeta(EN_ERR_TAKE_OUT_TIMEOUT,
                "客户超时未取走商品",
                FaultDef.FAULT_TYPE_BUSINESS,
                FaultDef.FAULT_LEVEL_ERROR,
                FaultDef.POLICY_DISCARD));
        // The four door failure codes 0x3205-0x3208 are the only business entries with
        // POLICY_AUTO_REPAIR. For example, getPolicyClass(getPolicy(EN_ERR_BAFFLE_OPEN_FAILED))
        // yields AutoRepairPolicy.class.
        FAULT.put(EN_ERR_BAFFLE_OPEN_FAILED,
                new FaultMeta(EN_ERR_BAFFLE_OPEN_FAILED,
                "内门无法打开",
                FaultDef.FAULT_TYPE_BUSINESS,
                FaultDef.FAULT_LEVEL_ERROR,
                FaultDef.POLICY_AUTO_REPAIR));
        FAULT.put(EN_ERR_BAFFLE_CLOSE_FAILED,
                new FaultMeta(EN_ERR_BAFFLE_CLOSE_FAILED,
                "内门无法关闭",
                FaultDef.FAULT_TYPE_BUSINESS,
                FaultDef.FAULT_LEVEL_ERROR,
                FaultDef.POLICY_AUTO_REPAIR));
        FAULT.put(EN_ERR_SHUTTER_OPEN_FAILED,
                new FaultMeta(EN_ERR_SHUTTER_OPEN_FAILED,
                "外门无法打开",
                FaultDef.FAULT_TYPE_BUSINESS,
                FaultDef.FAULT_LEVEL_ERROR,
                FaultDef.POLICY_AUTO_REPAIR));
        FAULT.put(EN_ERR_SHUTTER_CLOSE_FAILED,
                new FaultMeta(EN_ERR_SHUTTER_CLOSE_FAILED,
                "外门无法关闭",
                FaultDef.FAULT_TYPE_BUSINESS,
                FaultDef.FAULT_LEVEL_ERROR,
                FaultDef.POLICY_AUTO_REPAIR));
        // The only entry with POLICY_SCAN_STORAGE (4). getDesc returns this table text, which
        // differs slightly from the wording of the constant's comment.
        FAULT.put(EN_ERR_THE_ADDR_UNINITIALIZED,
                new FaultMeta(EN_ERR_THE_ADDR_UNINITIALIZED,
                "货道结构未初始化",
                FaultDef.FAULT_TYPE_BUSINESS,
                FaultDef.FAULT_LEVEL_ERROR,
                FaultDef.POLICY_SCAN_STORAGE));
        FAULT.put(EN_ERR_GO_TO_ADDR_FAILD,
                new FaultMeta(EN_ERR_GO_TO_ADDR_FAILD,
                "货道寻址失败",
                FaultDef.FAULT_TYPE_BUSINESS,
                FaultDef.FAULT_LEVEL_ERROR,
                FaultDef.POLICY_DISCARD));
        // A constantly blocked light curtain is a business fault at FAULT_LEVEL_FATAL, unlike the
        // other 0x32xx codes, which are ERROR.
        FAULT.put(EN_ERR_IR_SENSOR_KEEP_OFF,
                new FaultMeta(EN_ERR_IR_SENSOR_KEEP_OFF,
                "托盘光幕检测一直被遮挡",
                FaultDef.FAULT_TYPE_BUSINESS,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        // The two interlock codes and the object-on-pallet code, 0x3301-0x3303, are FATAL business
        // faults with POLICY_DISCARD.
        FAULT.put(EN_ERR_BAFFLE_UNOPEN,
                new FaultMeta(EN_ERR_BAFFLE_UNOPEN,
                "内门非打开状态，无法执行开外门",
                FaultDef.FAULT_TYPE_BUSINESS,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_SHUTTER_UNCLOSED,
                new FaultMeta(EN_ERR_SHUTTER_UNCLOSED,
                "外门非关闭状态，无法执行关内门",
                FaultDef.FAULT_TYPE_BUSINESS,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_SOMETHING_APPEARED,
                new FaultMeta(EN_ERR_SOMETHING_APPEARED,
                "托盘上出现东西（可能是人为丢入）",
                FaultDef.FAULT_TYPE_BUSINESS,
                FaultDef.FAULT_LEVEL_FATAL,
                FaultDef.POLICY_DISCARD));
        // EN_ERR_BUG is a software fault at FAULT_LEVEL_WARN. Its table text names an array index
        // error specifically, while the constant's comment is broader.
        FAULT.put(EN_ERR_BUG,
                new FaultMeta(EN_ERR_BUG,
                "程序出现BUG:数组下标越界",
                FaultDef.FAULT_TYPE_SOFTWARE,
                FaultDef.FAULT_LEVEL_WARN,
                FaultDef.POLICY_DISCARD));
        // The protocol errors in 0x42xx-0x45xx are software faults at FAULT_LEVEL_WARN with
        // POLICY_DISCARD.
        FAULT.put(EN_ERR_CMD_DATA_LEN_WRONG,
                new FaultMeta(EN_ERR_CMD_DATA_LEN_WRONG,
                "数据域长度不对",
                FaultDef.FAULT_TYPE_SOFTWARE,
                FaultDef.FAULT_LEVEL_WARN,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_CMD_NOT_SUPPORT,
                new FaultMeta(EN_ERR_CMD_NOT_SUPPORT,
                "命令不支持",
                FaultDef.FAULT_TYPE_SOFTWARE,
                FaultDef.FAULT_LEVEL_WARN,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_CMD_PARA_NOT_SUPPORT,
                new FaultMeta(EN_ERR_CMD_PARA_NOT_SUPPORT,
                "命令参数不支持",
                FaultDef.FAULT_TYPE_SOFTWARE,
                FaultDef.FAULT_LEVEL_WARN,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_PCS_CMD_NOT_SUPPORT,
                new FaultMeta(EN_ERR_PCS_CMD_NOT_SUPPORT,
                "取货控制命令不支持",
                FaultDef.FAULT_TYPE_SOFTWARE,
                FaultDef.FAULT_LEVEL_WARN,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_PCS_CMD_PARA_NOT_SUPPORT,
                new FaultMeta(EN_ERR_PCS_CMD_PARA_NOT_SUPPORT,
                "取货控制命令参数不支持",
                FaultDef.FAULT_TYPE_SOFTWARE,
                FaultDef.FAULT_LEVEL_WARN,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_MCS_CMD_NOT_SUPPORT,
                new FaultMeta(EN_ERR_MCS_CMD_NOT_SUPPORT,
                "运动控制命令不支持",
                FaultDef.FAULT_TYPE_SOFTWARE,
                FaultDef.FAULT_LEVEL_WARN,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_MCS_CMD_PARA_NOT_SUPPORT,
                new FaultMeta(EN_ERR_MCS_CMD_PARA_NOT_SUPPORT,
                "运动控制命令参数不支持",
                FaultDef.FAULT_TYPE_SOFTWARE,
                FaultDef.FAULT_LEVEL_WARN,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_EXCS_CMD_NOT_SUPPORT,
                new FaultMeta(EN_ERR_EXCS_CMD_NOT_SUPPORT,
                "外设控制命令不支持",
                FaultDef.FAULT_TYPE_SOFTWARE,
                FaultDef.FAULT_LEVEL_WARN,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_EXCS_CMD_PARA_NOT_SUPPORT,
                new FaultMeta(EN_ERR_EXCS_CMD_PARA_NOT_SUPPORT,
                "外设控制命令参数不支持",
                FaultDef.FAULT_TYPE_SOFTWARE,
                FaultDef.FAULT_LEVEL_WARN,
                FaultDef.POLICY_DISCARD));
        // The upgrade CRC error and the two dual-CAN-board command errors below are software
        // faults at FAULT_LEVEL_ERROR. The single-board command errors above are at WARN.
        FAULT.put(EN_ERR_UPGRADE_CRC,
                new FaultMeta(EN_ERR_UPGRADE_CRC,
                "上转升级文件时，整个文件数据的 CRC 校验错",
                FaultDef.FAULT_TYPE_SOFTWARE,
                FaultDef.FAULT_LEVEL_ERROR,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_CAN2_MCS_CMD_NOT_SUPPORT,
                new FaultMeta(EN_ERR_CAN2_MCS_CMD_NOT_SUPPORT,
                "双CAN板运动控制命令不支持",
                FaultDef.FAULT_TYPE_SOFTWARE,
                FaultDef.FAULT_LEVEL_ERROR,
                FaultDef.POLICY_DISCARD));
        FAULT.put(EN_ERR_CAN2_MCS_CMD_PARA_NOT_SUPPORT,
                new FaultMeta(EN_ERR_CAN2_MCS_CMD_PARA_NOT_SUPPORT,
                "双CAN板运动控制命令参数不支持",
                FaultDef.FAULT_TYPE_SOFTWARE,
                FaultDef.FAULT_LEVEL_ERROR,
                FaultDef.POLICY_DISCARD));
        // EN_ERR_UNKNOWN equals 65535, a positive int, not -1. A code held as a signed 16-bit
        // short of -1 must be widened with & 0xFFFF before lookup, or it misses this entry and
        // gets the info-level fallback. Because it is registered, it returns software type, ERROR
        // level and discard, whereas an undefined code such as 0x9999 falls back to INFO.
        FAULT.put(EN_ERR_UNKNOWN,
                new FaultMeta(EN_ERR_UNKNOWN,
                "不确定性系统错误",
                FaultDef.FAULT_TYPE_SOFTWARE,
                FaultDef.FAULT_LEVEL_ERROR,
                FaultDef.POLICY_DISCARD));
    }
}
