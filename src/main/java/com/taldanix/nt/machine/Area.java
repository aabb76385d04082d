/*
 * Holds one storage area: its number, a position, width and height set separately, and its floors
 * in a HashMap keyed by floor number. getLocationCount adds up the location counts of floors
 * fetched by number from 0 up to the floor count minus one.
 */
package com.taldanix.nt.machine;

import java.util.HashMap;

public class Area {
    public final int areaNo;
    /**
     * These three are volatile so a value set by one thread is visible to readers on other
     * threads.
     */
    private volatile int pos;
    private volatile int width;
    private volatile int height;

    private final HashMap floors = new HashMap();


    public Area(int areaNo) {
        this.areaNo = areaNo;
    }

    /**
     * A floor whose number is already present replaces the earlier one.
     */
    public void addFloor(Floor floor) {
        this.floors.put(Integer.valueOf(floor.floorNo), floor);
    }

    public Floor getFloor(int floor) {
        return (Floor) this.floors.get(Integer.valueOf(floor));
    }

    public int getFloorCount() {
        return this.floors.size();
    }

    public int getLocationCount() {
        int count = 0;
        int floorCount = getFloorCount();
        // Assumes floor numbers run from 0 without gaps; with floors 1 and 2 only, getFloor(0)
        // returns null and getCount throws NullPointerException.
        for (int i = 0; i < floorCount; i++) {
            Floor floor = getFloor(i);
            count += floor.getCount();
        }
        return count;
    }

    public int getPos() {
        return this.pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String toString() {
        return "Area\r\n\t{areaNo=" + this.areaNo + ", pos=" + this.pos + ", width=" + this.width + ", height=" + this.height + ", floors=" + this.floors + '}';
    }
}
