package com.taldanix.nt.command;

import com.taldanix.nt.machine.MachineType;

/** 命令在机器上的执行路线标志
  * @see CommandDef */
class CommandFlag {
    static final byte ALL = (byte)0xff;
    
    static final byte STAND_ALONE  = 0x01;
    static final byte PICKING_CART = 0x02;
    static final byte TRANSIT_CART = 0x04;
    static final byte HANDOVER_DOOR = 0x08;
    static final byte RECYCLE_BIN   = 0x10;
    
    byte code;
    byte mask;
    
    CommandFlag(byte code) {
        this.code = code;
        mask = ALL;
    }
    
    CommandFlag(byte code, byte mask) {
        this.code = code;
        this.mask = mask;
    }
    
    static byte fromCode(byte code) {
        // Only the high nibble of the code selects the route, so 0xA3 gives PICKING_CART and any
        // unlisted nibble falls back to STAND_ALONE.
        switch ((byte)(code & 0xf0)) {
        case (byte)0xA0:	return PICKING_CART;
        case (byte)0xB0:	return TRANSIT_CART;
        case (byte)0xC0:	return HANDOVER_DOOR;
        case (byte)0xD0:	return RECYCLE_BIN;
        case 0x20:	return STAND_ALONE;
        default: return STAND_ALONE;
        }
    }
    
    static byte fromMachineType(MachineType type) {
        switch (type) {
        case STAND_ALONE: return STAND_ALONE;
        case PICKING_CART: return PICKING_CART;
        case TRANSIT_CART: return TRANSIT_CART;
        case HANDOVER_DOOR: return HANDOVER_DOOR;
        case RECYCLE_BIN: return RECYCLE_BIN;
        default: return STAND_ALONE;
        }
    }
    
    @Override public boolean equals(Object other) {
        if (other == null)
            return false;
        if (!(other instanceof CommandFlag))
            return false;
        // Equal when the codes match and every mask bit of this flag is also set in the other's;
        // this is not symmetric, which lets a lookup for one machine match a flag for several.
        return code == ((CommandFlag)other).code && (mask & ((CommandFlag)other).mask) == mask;
    }
    
    @Override public int hashCode() {
        return code;
    }
}
