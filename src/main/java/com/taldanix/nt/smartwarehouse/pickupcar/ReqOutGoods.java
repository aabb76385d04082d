/*
 * Packs an out-goods request as a mode byte, a count byte, then one 4-byte record per location
 * holding its sequence number, area, floor and location. Either constructor fills the location
 * list. valueOf reads only the mode and the list, sends at most the first 20 entries, and logs and
 * returns null when the request or its list is null or empty.
 */
package com.taldanix.nt.smartwarehouse.pickupcar;

import com.taldanix.nt.common.model.Location;
import com.taldanix.nt.sys.Logger;

import java.util.ArrayList;
import java.util.List;

public class ReqOutGoods {
    private final static String TAG = "ReqOutGoods";
    /**
     * Sent as the first byte of the packet; defaults to 1.
     */
    private int mode = 1;
    private int count = 0;
    private List mLocations;

    /**
     * The list is kept by reference, not copied; count takes its size here and stays 0 for a null
     * list.
     */
    public ReqOutGoods(List locations) {
        mLocations = locations;
        if (null != mLocations) {
            count = mLocations.size();
        }
    }

    /**
     * Wraps one location in a new list; a null location leaves the list empty, so valueOf later
     * returns null.
     */
    public ReqOutGoods(Location location) {
        if (null == mLocations) {
            mLocations = new ArrayList();
        } else {
            mLocations.clear();
        }
        if (null != location) {
            mLocations.add(location);
            count = mLocations.size();
        }
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getCount() {
        return count;
    }

    /**
     * valueOf takes the count byte from the list size, so a value set here does not reach the
     * packet.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public List getLocations() {
        return mLocations;
    }

    public void setLocations(List locations) {
        this.mLocations = locations;
    }

    /**
     * 数据解析打包
     */
    public static byte[] valueOf(final ReqOutGoods reqOutGoods) {

        byte[] dataBuf = null;
        if (null == reqOutGoods) {
            Logger.sLogger4Machine.info(TAG, "ReqOutGoods valueOf(final ReqOutGoods reqOutGoods)  null==reqOutGoods");
        } else if (null == reqOutGoods.getLocations() || reqOutGoods.getLocations().size() <= 0) {
            Logger.sLogger4Machine.info(TAG, "ReqOutGoods valueOf(final ReqOutGoods reqOutGoods)  reqOutGoods.getLocations().size()<=0");
        } else {
            // At most 20 locations are sent. Example: 3 locations give 2 + 4*3 = 14 bytes.
            int locationSizeMax = 20;
            int locationSize = Math.min(reqOutGoods.getLocations().size(), locationSizeMax);
            dataBuf = new byte[2 + 4 * locationSize];
            int index = 0;
            /**
             * 模式
             * 字段:mode   长度:LENGTH:  1
             * index:0 ;
             */
            dataBuf[index] = (byte) reqOutGoods.getMode();
            /**
             * 货道数
             * 字段: characters   长度:LENGTH:  1
             * index:1 ;
             * 最多写入20个货道地址
             */
            index += 1;
            dataBuf[index] = (byte) locationSize;

            Location location = null;

            for (int i = 0; i < locationSize; i++) {
                // Every element must be a Location, or this cast throws ClassCastException.
                location = (Location) reqOutGoods.getLocations().get(i);
                index = 2 + 4 * i;

                //第i+1个地址
                dataBuf[index] = (byte) i;

                //机台号
                index = index + 1;
                // Each cast keeps only the low 8 bits, so an area of 300 is sent as 44.
                dataBuf[index] = (byte) location.getArea();

                //楼层号
                index = index + 1;
                dataBuf[index] = (byte) location.getFloor();

                //位置号
                index = index + 1;
                dataBuf[index] = (byte) location.getLocation();
            }
        }
        return dataBuf;
    }


    public byte[] getBytes() {
        return valueOf(this);
    }
}
