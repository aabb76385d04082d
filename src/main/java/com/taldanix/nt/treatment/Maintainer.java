/*
 * Parses device reports (data frames, failed-command frames and heartbeats) into a state byte and
 * the latest fault, then queues work on the ActuatorProxy actuator. It queues ReturnToNormalTask
 * when a fault clears, StateChangeTask for fault-free data frames, FaultOccurTask for level 1 to 3
 * faults, and itself to run the fault's policy. The queued tasks read the shared fields later, on
 * the actuator.
 */
package com.taldanix.nt.treatment;

import com.taldanix.nt.machine.Machine;
import com.taldanix.nt.management.IDataReceiveListener;
import com.taldanix.nt.sys.ActuatorProxy;
import com.taldanix.nt.sys.Logger;
import com.taldanix.nt.sys.Tools;

/**
 * 负责根据故障的通知进行不同的通知发送
 */
public class Maintainer implements IDataReceiveListener, Runnable {
    Machine machine;
    /**
     * Latest state byte from any report; it is volatile because tasks queued on the actuator read
     * it later.
     */
    volatile byte state = ((byte)0x00);           // 设备状态
    volatile FaultState lastFault = null;

    public Maintainer(Machine machine){
        this.machine = machine;
    }

    public void destroy() {
        machine = null;
        lastFault = null;
    }

    public boolean isFault(){
        return FaultDef.compare(state, FaultDef.MACHINE_STATE_FAULT);
    }

    public FaultState getFault(){
        return lastFault;
    }

    @Override
    public void onDataReceived(byte[] frame) {
        if (frame == null || frame.length < 8) {
            Logger.sLogger4Machine.info(this.getClass().getSimpleName(), "上报数据长度不足，已忽略");
            return;
        }
        Logger.sLogger4Machine.info(this.getClass().getSimpleName(), "接收到上报数据：" + Tools.bytesToHexString(frame));
        // The fault code is little-endian at bytes 5 and 6 and the state is at byte 7, so an
        // 8-byte frame is the shortest accepted.
        int fault = Tools.byteToInt16(frame[6], frame[5]);   // byteToInt16(byte high, byte low)里面，h为高字节，l为低字节
        state = frame[7];
        // Example: a 12-byte frame gives size 2 and copies frame[8] and frame[9]; an 8- or 9-byte
        // frame gives 0 and an empty array.
        int size = Math.max(frame.length - 7 - 3, 0);   // 本条数据帧的长度(value) - 到状态码前面的长度(7) - 到校验的长度(3)，就是数据字段的长度
        byte[] data = new byte[size];

        if (size > 0)
            System.arraycopy(frame, 8, data, 0, size);

        // Only data frames queue StateChangeTask, and it is queued after ReturnToNormalTask when a
        // stored fault is cleared.
        if (fault == 0) {                               // 错误码为0时，通知状态变化
            if (null != lastFault) {
                lastFault = null;
                ActuatorProxy.actuator().execute(new ReturnToNormalTask(this));             // 状态恢复后，通知恢复正常
            }
            ActuatorProxy.actuator().execute(new StateChangeTask(this));
        }
        else {                                          // 否则为故障码
            // Every nonzero code, even a repeat, replaces lastFault and queues handling again.
            lastFault = new FaultState(FaultDef.getMetaData(fault), System.currentTimeMillis(), this.state, data);
            notifyMachine();
            ActuatorProxy.actuator().execute(this);     // 故障处理
        }
    }

    public void onCommandFailed(byte[] frame) {
        if (frame == null || frame.length < 8) {
            Logger.sLogger4Machine.info(this.getClass().getSimpleName(), "命令失败数据长度不足，已忽略");
            return;
        }
        int fault = Tools.byteToInt16(frame[6], frame[5]);   // byteToInt16(byte high, byte low)里面，h为高字节，l为低字节
        state = frame[7];
        lastFault = new FaultState(FaultDef.getMetaData(fault), System.currentTimeMillis(), this.state, null);
        notifyMachine();
        ActuatorProxy.actuator().execute(this);
    }

    public void onHeartBeat(byte[] data){
        if (data == null || data.length < 3) {
            Logger.sLogger4Machine.info(this.getClass().getSimpleName(), "心跳数据长度不足，已忽略");
            return;
        }
        // Heartbeat layout: the low byte, then the high byte of the fault code, then the state
        // byte.
        int fault = Tools.byteToInt16(data[1], data[0]);   // byteToInt16(byte high, byte low)里面，h为高字节，l为低字节
        if (this.state != data[2]) this.state = data[2];

        if (fault == 0) {
            if (null != lastFault) {
                lastFault = null;
                ActuatorProxy.actuator().execute(new ReturnToNormalTask(this));  // 状态恢复后，通知恢复正常
            }
        }
        else if (null == lastFault || fault != lastFault.getCode()){
            // A heartbeat that repeats the current fault code is ignored; only a new code is
            // handled.
            lastFault = new FaultState(FaultDef.getMetaData(fault), System.currentTimeMillis(), this.state, null);
            notifyMachine();
            ActuatorProxy.actuator().execute(this);
        }
    }

    private void notifyMachine(){
        // Levels 1 to 3 notify the machine, and any other level goes only to the policy. Callers
        // must set lastFault first.
        if (lastFault.getLevel() == 1 || lastFault.getLevel() == 2 || lastFault.getLevel() == 3) {
            ActuatorProxy.actuator().execute(new FaultOccurTask(this));
        }
    }

    @Override
    public void run() {
        // One read of lastFault, which other threads may clear meanwhile.
        final FaultState lastFault = this.lastFault;
        if (null != lastFault ) {
            Logger.sLogger4Machine.info(this.getClass().getSimpleName(), lastFault.toString());

            // Each run makes a new policy object and gives it the machine field as it is now,
            // which destroy sets to null.
            Policy p = lastFault.getPolicyHandler();
            p.setMachine(machine);
            p.doAction();
        }
    }
}
