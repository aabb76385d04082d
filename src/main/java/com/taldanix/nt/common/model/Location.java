package com.taldanix.nt.common.model;

/**
 * A lane address: area, floor and location, held as raw signed bytes like Floor; use the *Value
 * getters for their unsigned range of 0 to 255.
 */
public class Location {
    private byte area;
    private byte floor;
    private byte location;

    public Location() {
    }

    public byte getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = (byte) area;
    }

    public byte getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = (byte) floor;
    }

    public byte getLocation() {
        return location;
    }

    public void setLocation(int location) {
        this.location = (byte) location;
    }

    public int getAreaValue() {
        return area & 0xFF;
    }

    public int getFloorValue() {
        return floor & 0xFF;
    }

    public int getLocationValue() {
        return location & 0xFF;
    }
}
