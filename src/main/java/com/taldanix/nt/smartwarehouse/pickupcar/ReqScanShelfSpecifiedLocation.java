/*
 * Packs a list of ScanLocation entries into a body of two bytes each, area then floor, with no
 * header byte and no limit on the entry count. valueOf logs and returns null for a null request or
 * an empty list, and every element must be a ScanLocation for the cast to succeed.
 */
package com.taldanix.nt.smartwarehouse.pickupcar;

import com.taldanix.nt.smartwarehouse.model.ScanLocation;
import com.taldanix.nt.sys.Logger;

import java.util.ArrayList;
import java.util.List;

public class ReqScanShelfSpecifiedLocation {
    private static final String TAG = "ReqScanShelfSpecifiedLocation";

    public ReqScanShelfSpecifiedLocation() {
    }

    public ReqScanShelfSpecifiedLocation(List scanLocations) {
        this.scanLocations = scanLocations;
    }

    /**
     * This initializer runs before either constructor body, so the list constructor replaces the
     * empty list, while the no-argument constructor keeps it.
     */
    private List scanLocations = new ArrayList();


    public List getScanLocations() {
        return scanLocations;
    }

    public void setScanLocations(List scanLocations) {
        this.scanLocations = scanLocations;
    }

    /**
     * 数据解析打包
     */
    public static byte[] valueOf(final ReqScanShelfSpecifiedLocation reqScanShelfSpecifiedLocation) {

        byte[] dataBuf = null;
        if (null == reqScanShelfSpecifiedLocation) {
            Logger.sLogger4Machine.info(TAG, "ReqScanShelfSpecifiedLocation valueOf(final ReqScanShelfSpecifiedLocation reqScanShelfSpecifiedLocation)  null==reqScanShelfSpecifiedLocation");
        } else if (reqScanShelfSpecifiedLocation.getScanLocations().size() <= 0) {
            Logger.sLogger4Machine.info(TAG, "ReqScanShelfSpecifiedLocation valueOf(final ReqScanShelfSpecifiedLocation reqScanShelfSpecifiedLocation)  reqScanShelfSpecifiedLocation.getLocation4Areas().size()<=0");
        } else {
            int scanLocationSize = reqScanShelfSpecifiedLocation.getScanLocations().size();
            // Example: 3 entries give 6 bytes, with areas at indexes 0, 2 and 4 and floors at 1, 3
            // and 5.
            dataBuf = new byte[0 + 2 * scanLocationSize];
            int index = 0;
            ScanLocation scanLocation = null;
            for (int i = 0; i < scanLocationSize; i++) {
                scanLocation = (ScanLocation) reqScanShelfSpecifiedLocation.getScanLocations().get(i);
                // The record offset is recomputed from i on each pass, so the index advanced for
                // the floor does not carry into the next entry.
                index = 0 + 2 * i;

                //第i+1个地址

                //机台号
                dataBuf[index] = scanLocation.getArea();

                //楼层号
                index = index + 1;
                dataBuf[index] = scanLocation.getFloor();

            }
        }
        return dataBuf;
    }


    public byte[] getBytes() {
        return valueOf(this);
    }
}
