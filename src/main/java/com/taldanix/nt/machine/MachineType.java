/*
 * Lists the device kinds and maps each one to a single type byte through getTypeByte, so each kind
 * can be sent or stored as one byte.
 */
package com.taldanix.nt.machine;

/**
 * @description: 设备类型
 */

public enum MachineType {
    STAND_ALONE,          //独立设备
    DISPATCHING_SYSTEM,   //调度系统
    PICKING_CART,         //拣货机
    TRANSIT_CART,         //流转车
    HANDOVER_DOOR,        //交接门
    RECYCLE_BIN;          //回收机

    /**
     * A null argument throws NullPointerException when the switch runs, because Java switches on
     * an enum call ordinal().
     */
    public static byte getTypeByte(MachineType type) {
        switch (type) {
            case DISPATCHING_SYSTEM:    //调度系统
                return (byte)0x90;
            case PICKING_CART:          //拣货机
                return (byte)0xA0;
            case TRANSIT_CART:          //流转车
                return (byte)0xB0;
            case HANDOVER_DOOR:         //交接门
                return (byte)0xC0;
            case RECYCLE_BIN:           //回收机
                return (byte)0xD0;
            // STAND_ALONE has no case of its own and reaches this default, which returns 0x20.
            default:                    //独立设备
                return (byte)0x20;
        }
    }
}
