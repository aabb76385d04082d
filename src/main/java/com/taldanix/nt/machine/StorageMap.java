/*
 * Builds an area → floor → location tree from a binary storage report. setData reads a 16-bit
 * record count from bytes 3 and 4, then that many 7-byte records starting at byte 5. Each record's
 * first byte names the area and its second the floor. Missing areas and floors are created on
 * first sight, and the whole record goes to Location. Repeated calls add to the existing tree
 * without clearing it.
 */
package com.taldanix.nt.machine;

import com.taldanix.nt.sys.Tools;

import java.util.HashMap;

public class StorageMap {

    private final HashMap locations;

    public StorageMap() {
        this.locations = new HashMap();
    }

    public void setData(byte[] data) {
        // The array needs at least 5 bytes, and 5 + count × 7 in total: count 2 reads bin[0..6]
        // and bin[7..13], so it needs 19 bytes. Shorter input throws.
        byte[] bin = new byte[data.length - 5];
        System.arraycopy(data, 5, bin, 0, bin.length);

        int quantity = Tools.byteToInt16(data[4], data[3]);

        for (int n = 0; n < quantity; n ++) {
            byte[] unit = new byte[7];
            System.arraycopy(bin, n * unit.length, unit, 0, unit.length);

            byte area  = unit[0];
            byte floor = unit[1];

            // Keys are the signed byte widened to int, so area byte 0x90 is stored as -112, and
            // getArea must be given the same value.
            Area mArea = (Area)locations.get((int)area);
            if (mArea == null) {
                mArea = new Area(area);
                locations.put((int)area, mArea);
            }

            //设置楼层信息即货架数
            Floor mFloor = mArea.getFloor(floor);
            if (mFloor == null) {
                mFloor = new Floor(area, floor);
                mArea.addFloor(mFloor);
            }

            //设置货道信息
            mFloor.addLocation(new Location(unit));
        }
    }

    /**
     * An unknown area is ignored.
     */
    public void setAreaParam(int area, int pos, int width, int height) {
        Area mArea = (Area)locations.get(area);
        if (mArea == null) {
            return;
        }
        mArea.setPos(pos);
        mArea.setWidth(width);
        mArea.setHeight(height);
    }

    public Location getLocation(int area, int floor, int code) {
        Area mArea = (Area)locations.get(area);
        if (mArea == null) {
            return null;
        }
        Floor mFloor = mArea.getFloor(floor);
        if (mFloor == null) {
            return null;
        }
        return mFloor.getLocation(code);
    }

    public Area getArea(int area) {
        return (Area)locations.get(area);
    }

    public int getAreaCount(){
        return  this.locations.size();
    }

    @Override
    public String toString() {
        return "货架结构 {" + locations +
                '}';
    }
}
