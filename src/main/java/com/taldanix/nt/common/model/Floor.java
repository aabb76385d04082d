/*
 * Holds an area, floor and count as signed bytes, with plain getters and setters plus getters that
 * return each one as an unsigned value from 0 to 255.
 */
package com.taldanix.nt.common.model;

public class Floor {
    private byte area;
    private byte floor;
    private byte count;

    public Floor() {
    }

    public byte getArea() {
        return area;
    }

    public void setArea(byte area) {
        this.area = area;
    }

    public byte getFloor() {
        return floor;
    }

    public void setFloor(byte floor) {
        this.floor = floor;
    }

    public byte getCount() {
        return count;
    }

    public void setCount(byte count) {
        this.count = count;
    }

    public Floor(byte area, byte floor, byte count) {
        this.area = area;
        this.floor = floor;
        this.count = count;
    }

    @Override
    public String toString() {
        return "Floor{" +
                "area=" + area +
                ", floor=" + floor +
                ", count=" + count +
                '}';
    }

    /**
     * Masking with 0xFF undoes sign extension, so a stored byte of -1 gives 255 here while getArea
     * still returns -1.
     */
    public int getAreaValue() {
        return area & 0xFF;
    }

    public int getFloorValue() {
        return floor & 0xFF;
    }

    public int getCountValue() {
        return count & 0xFF;
    }
}
