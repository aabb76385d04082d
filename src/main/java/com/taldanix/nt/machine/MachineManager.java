/*
 * Offers a static front over one shared MachineGroup and drives two periodic startup checks
 * through ActuatorProxy. startService starts the Wi-Fi service and schedules WifiStartTask at 5 s,
 * then every 10 s. A non-empty configuration, whether supplied before or after startService, also
 * schedules InitUnfinishedCheckTask at 10 s, then every 10 s, unless one is still pending or
 * running. The registry methods only delegate to the group.
 */
package com.taldanix.nt.machine;

import com.taldanix.nt.channel.wifi.WifiService;
import com.taldanix.nt.sys.ActuatorProxy;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

public class MachineManager {

    static final MachineGroup machineGroup = new MachineGroup();

    /**
     * Stays null until setConfigration receives a non-empty map. Null or empty input is ignored,
     * so the last map is kept.
     */
    static Map configration;

    static OnInitUnfinishedListener onInitUnfinishedListener;

    private static Future wifiStateMonitor; //等待wifi网络连接启动
    private static Future confMonitor;      //等待配置载入

    /**
     * Each call schedules a new Wi-Fi task and replaces the stored future.
     */
    public static void startService() {
        WifiService.start();
        wifiStateMonitor = ActuatorProxy.actuator()
                .scheduleAtFixedRate(new WifiStartTask(), 5000, 10000);
        if (configration != null && !configration.isEmpty()) {
            if (confMonitor != null && !confMonitor.isCancelled() && !confMonitor.isDone()) {
                return;
            }
            setConfMonitor();
        }
    }

    private static void setConfMonitor() {
        confMonitor = ActuatorProxy.actuator()
                .scheduleAtFixedRate(new InitUnfinishedCheckTask(), 10000, 10000);
    }

    public static void setConfigration(Map conf) {
        if (conf == null || conf.isEmpty()) {
            return;
        }
        MachineManager.configration = conf;
        // Schedules only when no check is still pending or running, so a repeated set does not
        // stack checks.
        if (confMonitor == null || confMonitor.isCancelled() || confMonitor.isDone()) {
            setConfMonitor();
        }
    }

    public static void setOnInitUnfinishedListener(OnInitUnfinishedListener onInitUnfinishedListener) {
        MachineManager.onInitUnfinishedListener = onInitUnfinishedListener;
    }

    public static void registerMachine(String name, Machine machine, MachineType type, byte index) {
        machineGroup.putMachine(name, machine, type, index);
    }

    public static int getCount(MachineType type) {
        return machineGroup.getCount(type);
    }

    public static int getCount() {
        return machineGroup.getCount();
    }

    public static Machine getMachine(String name) {
        return machineGroup.getMachine(name);
    }

    public static Machine getMachine(MachineType type, byte index) {
        return machineGroup.getMachine(type, index);
    }

    public static List getMachines(MachineType type) {
        return machineGroup.getMachines(type);
    }

    public static List getMachines() {
        return machineGroup.getMachines();
    }

    public interface OnInitUnfinishedListener {
        void callback(Map configration);
    }

}
