/*
 * Records one fault occurrence: its metadata, when it was seen, the machine state byte and any
 * payload bytes. The accessors forward to the metadata, and getPolicyHandler turns the policy id
 * into a fresh Policy object by reflection.
 */
package com.taldanix.nt.treatment;

import com.taldanix.nt.sys.Logger;
import com.taldanix.nt.sys.Tools;

import java.lang.reflect.InvocationTargetException;

/**
 * 描述报警状态
 */
public class FaultState {
    private FaultMeta metaData;
    private long timestamp;
    private byte mchSta;
    private byte[] data;

    public FaultState(FaultMeta fault, long timestamp, byte mchSta, byte[] data){
        this.metaData = fault;
        this.timestamp = timestamp;
        this.mchSta = mchSta;
        // The array is kept as passed, not copied; Maintainer passes null for heartbeats and
        // failed commands.
        this.data = data;
    }

    public int getCode(){
        return metaData.code;
    }

    public String getDesc(){
        return metaData.desc;
    }

    public int getType() {
        return metaData.type;
    }

    public int getLevel() {
        return metaData.level;
    }

    public int getPolicy() {
        return metaData.policy;
    }

    /**
     * @desc 获取故障对应的处理策略，创建失败时返回null
     */
    public Policy getPolicyHandler(){
        // Each call builds a new instance through the class's no-argument constructor.
        // Instantiation and access errors are logged, a missing constructor or one that throws is
        // only printed, and all four cases return null.
        Class pClass = FaultDef.getPolicyClass(metaData.policy);
        Policy p = null;
        try {
            p = (Policy)pClass.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            Logger.sLogger4Machine.error(getClass().getSimpleName(), "创建故障处理的Policy对象时出错", e);
        } catch (IllegalAccessException e) {
            Logger.sLogger4Machine.error(getClass().getSimpleName(), "创建故障处理的Policy对象时出错", e);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return p;
    }

    public byte getMchSta(){
        return mchSta;
    }

    public byte[] getData(){
        return data;
    }

    @Override
    public String toString(){
        // The timestamp is formatted in the default time zone, with a new formatter on each call.
        return metaData.toString() + ", timestamp=" +
            new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA)
                .format(new java.util.Date(timestamp)) + ", machine state=0x" + Tools.byte2Hex(mchSta);
    }
}
