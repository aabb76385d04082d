/*
 * Holds one floor of an area and its locations keyed by location number; getCount returns the
 * number of distinct location numbers stored.
 */
package com.taldanix.nt.machine;

import java.util.HashMap;

public class Floor {
    public final int areaNo;
    public final int floorNo;
    private final HashMap locations = new HashMap();


    public Floor(int areaNo, int floorNo) {
        this.areaNo = areaNo;
        this.floorNo = floorNo;
    }

    public void addLocation(Location location) {
        // A location whose number is already present replaces the earlier one, so the count does
        // not grow.
        this.locations.put(Integer.valueOf(location.locationNo), location);
    }

    public Location getLocation(int location) {
        return (Location) this.locations.get(Integer.valueOf(location));
    }

    public int getCount() {
        return this.locations.size();
    }

    public String toString() {
        return "\r\n\t\t{floorNo=" + this.floorNo + ", locations=" + this.locations + '}';
    }
}
