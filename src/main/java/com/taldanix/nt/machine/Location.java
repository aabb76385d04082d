/*
 * Describes one storage location by area, floor and location number plus x and y coordinates,
 * built either from separate values or from a seven-byte record. id packs the three numbers into
 * one int: area in bits 16-23, floor in bits 8-15, location in bits 0-7.
 */
package com.taldanix.nt.machine;

import com.taldanix.nt.sys.Tools;

public class Location {
    public final int id;
    public final int areaNo;
    public final int floorNo;
    public final int locationNo;
    public final int x;
    public final int y;

    public Location(int areaNo, int floorNo, int locationNo, int x, int y) {
        // Each number is cut to its low 8 bits; for example, area 1, floor 2 and location 3 give
        // id 0x010203 = 66051.
        this.id = (((byte) areaNo & 0xFF) << 16) | (((byte) floorNo & 0xFF) << 8) | ((byte) locationNo & 0xFF);
        this.areaNo = areaNo;
        this.floorNo = floorNo;
        this.locationNo = locationNo;
        this.x = x;
        this.y = y;
    }

    public Location(byte[] data) {
        // Any length other than 7 is rejected, and the message includes the data in hex.
        if (data.length == 7) {
            this.id = ((data[0] & 0xFF) << 16) | ((data[1] & 0xFF) << 8) | (data[2] & 0xFF);
            // Unlike id, these copy the bytes signed, so a byte of 0x80 or more is negative here
            // but positive inside id.
            this.areaNo = data[0];
            this.floorNo = data[1];
            this.locationNo = data[2];
            // x is built from bytes 3-4 and y from bytes 5-6, each passed with the higher index
            // first.
            this.x = Tools.byteToInt16(data[4], data[3]);
            this.y = Tools.byteToInt16(data[6], data[5]);
        } else {
            throw new IllegalArgumentException("错误的货道描述数据: " + Tools.bytesToHexString(data));
        }
    }

    public String toString() {
        return "\r\n\t\t\tPos{, areaNo=" + this.areaNo + ", floorNo=" + this.floorNo + ", locationNo=" + this.locationNo +
                ", x=" + this.x + ", y=" + this.y + '}';
    }
}
