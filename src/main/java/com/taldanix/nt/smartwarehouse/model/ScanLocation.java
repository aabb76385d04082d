package com.taldanix.nt.smartwarehouse.model;

/**
 * A shelf to scan: area (machine number) and floor.
 */
public class ScanLocation {
    private final byte area;
    private final byte floor;

    /**
     * Kept as signed bytes; mask with 0xFF to read values above 127.
     */
    public ScanLocation(byte area, byte floor) {
        this.area = area;
        this.floor = floor;
    }

    public byte getArea() {
        return area;
    }

    public byte getFloor() {
        return floor;
    }
}
