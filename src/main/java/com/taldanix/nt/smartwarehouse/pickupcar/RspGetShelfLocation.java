/*
 * Parses the shelf-location response: a 5-byte header of error code, machine status and location
 * count, then 7-byte records each turned into a LocationCoordinate and appended to a list. valueOf
 * is the only parser, and toString renders the error description and the records grouped by area
 * and floor. The number of records comes from the body length, while the header count is only
 * stored and printed.
 */
package com.taldanix.nt.smartwarehouse.pickupcar;

import com.taldanix.nt.common.util.BmtMsgUtil;
import com.taldanix.nt.sys.Logger;
import com.taldanix.nt.vendingmachine.model.LocationCoordinate;

import java.util.ArrayList;
import java.util.List;

public class RspGetShelfLocation {
    private final static String TAG = "RspGetShelfLocation";
    /**
     * Header layout: errCode at bytes 0-1, mchSta at byte 2, locationCount at bytes 3-4, and
     * records start at byte 5.
     */
    private byte[] errCode = new byte[2];
    private byte mchSta;
    private byte[] locationCount = new byte[2];
    private List mLocationCoordinateDataList = new ArrayList();
    /**
     * Returns null for null input or fewer than 5 bytes; otherwise it returns an object, even when
     * the record area is rejected.
     */
    public static RspGetShelfLocation valueOf(final byte[] data) {
        RspGetShelfLocation rspGetShelfLocation = null;
        do {
            if (null == data || data.length <= 0) {
                Logger.sLogger4Machine.info(TAG, "RspGetShelfLocation valueOf(byte[] data)  null==data||data.length<=0");
                break;
            }
            int dataLength = data.length;
            if (dataLength < 5) {
                Logger.sLogger4Machine.info(TAG, "dataLength<PickUpCarConstant.DATA.RSP_GET_SHELF_LOCATION.MIN_LENGTH:" + dataLength + "<" + 5);
                break;
            }
            rspGetShelfLocation = new RspGetShelfLocation();

            int locationCount = dataLength - 5;
            // The object already exists here, so a tail that is not a multiple of 7 returns it
            // with default fields and an empty list. Example: 12 bytes leave 7 and pass, while 13
            // bytes leave 8 and are rejected.
            if (0 != locationCount % 7) {
                Logger.sLogger4Machine.info(TAG, "0!=locationCount%PickUpCarConstant.DATA.RSP_GET_SHELF_LOCATION.FIELD.LOCATION_DATA.SINGLE_LOCATION_DATA.LENGTH=[" + dataLength + "]" + "locationCount=[" + locationCount + "]");
                break;
            }

            int index = 0;
            System.arraycopy(data, index, rspGetShelfLocation.errCode, 0, 2);
            index = index + 2;
            rspGetShelfLocation.setMchSta(data[index]);
            index = index + 1;
            System.arraycopy(data, index, rspGetShelfLocation.locationCount, 0, 2);

            // 每个货道数据7字节: area, floor, location, posX(2), posY(2)
            index = 5;
            // Example: 19 bytes leave 14 record bytes, so 14 / 7 = 2 records are read, whatever
            // the header count says.
            int locationDataSize = locationCount / 7;
            LocationCoordinate locationCoordinateData = null;

            for (int i = 0; i < locationDataSize; i++) {
                locationCoordinateData = new LocationCoordinate();

                // 机台号area
                locationCoordinateData.setArea(data[index + (0 + i * 7)]);
                // 楼层号floor
                locationCoordinateData.setFloor(data[index + (1 + i * 7)]);
                // 货道号location
                locationCoordinateData.setLocation(data[index + (2 + i * 7)]);
                // 货道坐标X posX
                System.arraycopy(data, index + (3 + i * 7), locationCoordinateData.posX, 0, 2);
                // 货道坐标Y posY
                System.arraycopy(data, index + (5 + i * 7), locationCoordinateData.posY, 0, 2);

                // Records are appended in the order they appear in the packet to the list created
                // by the field initializer.
                rspGetShelfLocation.getLocationCoordinateDataList().add(locationCoordinateData);

            }
        } while (false);
        return rspGetShelfLocation;
    }

    public byte[] getErrCode() {
        return errCode;
    }

    public void setErrCode(byte[] errCode) {
        this.errCode = errCode;
    }

    public byte getMchSta() {
        return mchSta;
    }

    public void setMchSta(byte mchSta) {
        this.mchSta = mchSta;
    }

    public byte[] getLocationCount() {
        return locationCount;
    }

    public void setLocationCount(byte[] locationCount) {
        this.locationCount = locationCount;
    }

    public List getLocationCoordinateDataList() {
        return mLocationCoordinateDataList;
    }

    public void setLocationCoordinateDataList(List locationCoordinateDataList) {
        this.mLocationCoordinateDataList = locationCoordinateDataList;
    }

    /**
     * Decodes the 2-byte header count through BmtMsgUtil; valueOf never compares it with the list
     * size.
     */
    public int getLocationCountValue() {
        int errCodeValue = 0;

        errCodeValue = BmtMsgUtil.getLittleEndianIntByTwoByte(locationCount);
        return errCodeValue;
    }

    @Override
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        LocationCoordinate locationCoordinateData;

        // The error description goes first, on its own line, only when BmtMsgUtil reports the code
        // as an error.
        if (true == BmtMsgUtil.hasEnErrorCode(errCode)) {
            stringBuffer.append(BmtMsgUtil.getEnErrorCodeDesc(errCode)).append('\n');
        }
        int locationCountValue = getLocationCountValue();
        // With a zero header count, no location data is printed even if the list holds records.
        if (0 != locationCountValue) {
            stringBuffer.append("货道数[" + locationCountValue + "]").append('\n');

            stringBuffer.append("(area,floor,location,x,y)").append('\n');
            // Both start at 0, so a first record in area 0 and floor 0 gets no break, one in area
            // 0 on another floor gets one newline, and any other area starts with a blank line.
            int preArea = 0;
            int preFloor = 0;
            for (Object o : mLocationCoordinateDataList) {
                locationCoordinateData = (LocationCoordinate) o;
                // Only adjacent records are compared: a change of area adds a blank line and a
                // change of floor within the same area adds a line break, so the grouping follows
                // the list order.
                if (preArea == locationCoordinateData.getAreaValue()) {
                    if (preFloor != locationCoordinateData.getFloorValue()) {
                        stringBuffer.append('\n');
                    }
                } else {
                    stringBuffer.append('\n').append('\n');
                }
                stringBuffer.append('(');
                stringBuffer.append(locationCoordinateData.getAreaValue()).append(',');
                stringBuffer.append(locationCoordinateData.getFloorValue()).append(',');
                stringBuffer.append(locationCoordinateData.getLocationValue()).append(',');
                stringBuffer.append(locationCoordinateData.getPosXValue()).append(',');
                stringBuffer.append(locationCoordinateData.getPosYValue());
                stringBuffer.append(')').append(" ");
                preArea = locationCoordinateData.getAreaValue();
                preFloor = locationCoordinateData.getFloorValue();
            }
        }

        return stringBuffer.toString();
    }

}
