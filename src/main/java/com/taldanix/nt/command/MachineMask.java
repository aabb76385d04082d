/*
 * MachineMask pairs a machine-type bit value with a mask for matching commands against machine
 * types. fromFuncCode maps the high nibble of a function code to one of the five single-bit type
 * constants. equals treats two masks as matching when their values are identical and the other
 * mask has every bit that this mask sets.
 */
package com.taldanix.nt.command;

import com.taldanix.nt.machine.MachineType;

/**
 * 机器类型掩码，用于匹配 Command。
 */
final class MachineMask {
    /**
     * -1 sets all eight bits, so a mask built with the one-argument constructor must be matched by
     * a full mask in equals.
     */
    static final byte ALL = -1;

    static final byte STAND_ALONE = 0x01;
    static final byte PICKING_CART = 0x02;
    static final byte TRANSIT_CART = 0x04;
    static final byte HANDOVER_DOOR = 0x08;
    static final byte RECYCLE_BIN = 0x10;

    byte value;
    byte mask;

    MachineMask(byte machineMask) {
        value = machineMask;
        mask = ALL;
    }

    MachineMask(byte value, byte mask) {
        this.value = value;
        this.mask = mask;
    }

    static byte fromFuncCode(byte func) {
        byte value;
        // Only the high four bits choose the type, so 0xA3 & 0xF0 gives 0xA0, which is
        // PICKING_CART; the byte casts let case labels above 0x7F compare with the signed byte.
        switch ((byte) (func & 0xF0)) {
            case (byte) 0xA0:
                value = PICKING_CART;
                break;
            case (byte) 0xB0:
                value = TRANSIT_CART;
                break;
            case (byte) 0xC0:
                value = HANDOVER_DOOR;
                break;
            case (byte) 0xD0:
                value = RECYCLE_BIN;
                break;
            // Both 0x20 and any unlisted nibble give STAND_ALONE.
            case 0x20:
                value = STAND_ALONE;
                break;
            default:
                value = STAND_ALONE;
                break;
        }

        return value;
    }

    private static byte fromMachineType(MachineType type) {
        byte value;
        switch (type) {
            case STAND_ALONE: // 默认值
                value = STAND_ALONE;
                break;
            case PICKING_CART:
                value = PICKING_CART;
                break;
            case TRANSIT_CART:
                value = TRANSIT_CART;
                break;
            case HANDOVER_DOOR:
                value = HANDOVER_DOOR;
                break;
            case RECYCLE_BIN:
                value = RECYCLE_BIN;
                break;
            default:
                value = STAND_ALONE;
                break;
        }

        return value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof MachineMask)) {
            return false;
        }
        // For example, this mask 0x03 against another mask ALL gives 0x03 & -1 = 0x03, so the
        // masks match when the values are equal.
        int k = ((MachineMask) obj).mask;
        if (value == ((MachineMask) obj).value && (mask & k) == mask) {
            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Only value is hashed, since equal masks always share value even when their masks differ.
        return value;
    }
}
