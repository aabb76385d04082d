/*
 * Parses a coordinate-query reply into an error code, a machine status, a two-byte location total
 * and a list of LocationCoordinate records. Each record is seven bytes after a five-byte header.
 * valueOf fills the fields. toString describes the error code through BmtMsgUtil and prints the
 * records grouped by area and floor, taking the count from the header field rather than the list.
 */
package com.taldanix.nt.vendingmachine.model;

import com.taldanix.nt.common.util.BmtMsgUtil;
import com.taldanix.nt.sys.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询货道坐标
 * 应答数据
 * 查询货道坐标返回数据内容
 */
public class RspGetLocationCoordinateData
{
    private static final String TAG = "RspGetLocationCoordinateData";

    public RspGetLocationCoordinateData()
    {
    }

    private byte[] errCode = new byte[2];// 错误码 VMC错误码
    private byte mchSta;// 售货机状态
    private byte[] locationCount = new byte[2];// 货道坐标总数
    /**
     * Raw list of LocationCoordinate instances in payload order, appended to by valueOf through
     * the getter.
     */
    private List locationCoordinates = new ArrayList();// 货道坐标信息实例集和

    @Override
    public String toString()
    {
        StringBuffer infoBuffer = new StringBuffer();

        // 错误码描述
        if (true == BmtMsgUtil.hasEnErrorCode(this.errCode))
        {
            infoBuffer.append(BmtMsgUtil.getEnErrorCodeDesc(this.errCode)).append('\n');
        }

        int bmtCargoRoadCoordinateCount = getLocationCountValue();
        // Uses the header total, not the list size, so a zero total prints no records even if the
        // list holds some.
        if (0 != bmtCargoRoadCoordinateCount)
        {
            infoBuffer.append("货道数[" + bmtCargoRoadCoordinateCount + "]").append('\n');
            infoBuffer.append("(area,floor,location,x,y)").append('\n');

            // Both start at 0, so the first record gets no leading break when its area is 0 and
            // two newlines otherwise.
            int preArea = 0, preFloor = 0;
            for (Object o : this.locationCoordinates)
            {
                LocationCoordinate bmtCargoRoadCoordinateInfo = (LocationCoordinate) o;
                // Only changes between adjacent records are detected. A new area starts after a
                // blank line and a new floor in the same area starts on a new line, so grouping is
                // tidy only when records arrive sorted by area, then floor.
                if (preArea == bmtCargoRoadCoordinateInfo.getAreaValue())
                {
                    if (preFloor != bmtCargoRoadCoordinateInfo.getFloorValue())
                    {
                        infoBuffer.append('\n');
                    }
                }
                else
                {
                    infoBuffer.append('\n').append('\n');
                }

                infoBuffer.append('(');
                infoBuffer.append(bmtCargoRoadCoordinateInfo.getAreaValue()).append(',');
                infoBuffer.append(bmtCargoRoadCoordinateInfo.getFloorValue()).append(',');
                infoBuffer.append(bmtCargoRoadCoordinateInfo.getLocationValue()).append(',');
                infoBuffer.append(bmtCargoRoadCoordinateInfo.getPosXValue()).append(',');
                infoBuffer.append(bmtCargoRoadCoordinateInfo.getPosYValue());
                infoBuffer.append(')').append(" ");

                preArea = bmtCargoRoadCoordinateInfo.getAreaValue();
                preFloor = bmtCargoRoadCoordinateInfo.getFloorValue();
            }
        }

        return infoBuffer.toString();
    }

    /**
     * Logs and returns null for a null, empty or under-five-byte payload.
     */
    public static RspGetLocationCoordinateData valueOf(byte[] data)
    {
        RspGetLocationCoordinateData bmtRspGetLocationCoordinateData = null;

        if (null != data && data.length > 0)
        {
            int dataLength = data.length;
            if (dataLength < 5)
            {
                Logger.sLogger4Machine.info(TAG, "dataLength<BmtMsgConstant.DATA.RSP_GET_LOCATION_COORDINATE_DATA.MIN_RSP_GET_LOCATION_COORDINATE_DATA_LENGTH:" + dataLength + "<" + 5);
            }
            else
            {
                // The instance is created before the record-size check. A tail that is not a
                // multiple of seven therefore still returns a non-null object, with zeroed header
                // fields and an empty list.
                bmtRspGetLocationCoordinateData = new RspGetLocationCoordinateData();

                // 错误码(2) + 售货机状态(1) + 货道坐标总数(2) 之后为货道数据, 每个货道7字节
                int bmtCargoRoadCoordinateInfosDataSize = dataLength - 5;
                if (0 != bmtCargoRoadCoordinateInfosDataSize % 7)
                {
                    Logger.sLogger4Machine.info(TAG, "0!=bmtCargoRoadCoordinateInfosDataSize%" +
                            "BmtMsgConstant.DATA.RSP_GET_LOCATION_COORDINATE_DATA.FIELD.LOCATION_DATA.SINGLE_LOCATION_DATA." +
                            "SINGLE_LOCATION_DATA_LENGTH" + " dataLength=[" + dataLength + "]bmtCargoRoadCoordinateInfosDataSize" +
                            "=[" + bmtCargoRoadCoordinateInfosDataSize + "]");
                }
                else
                {
                    System.arraycopy(data, 0, bmtRspGetLocationCoordinateData.errCode, 0, 2);

                    bmtRspGetLocationCoordinateData.setMchSta(data[2]);

                    // The header total is stored as received and never checked against the number
                    // of records parsed.
                    System.arraycopy(data, 3, bmtRspGetLocationCoordinateData.locationCount, 0, 2);

                    // Each record is area, floor, location, two-byte X and two-byte Y at offset 5
                    // + 7*i. A 19-byte payload has a 14-byte tail and yields records at offsets 5
                    // and 12.
                    int bmtCargoRoadCoordinateInfoCount = bmtCargoRoadCoordinateInfosDataSize / 7;
                    LocationCoordinate bmtCargoRoadCoordinateInfo = null;
                    for (int i = 0; i < bmtCargoRoadCoordinateInfoCount; i++)
                    {
                        bmtCargoRoadCoordinateInfo = new LocationCoordinate();

                        bmtCargoRoadCoordinateInfo.setArea(data[5 + (7 * i)]);

                        bmtCargoRoadCoordinateInfo.setFloor(data[5 + (7 * i) + 1]);

                        bmtCargoRoadCoordinateInfo.setLocation(data[5 + (7 * i) + 2]);

                        // Copies straight into the record's posX and posY arrays, so those must
                        // already exist with room for two bytes.
                        System.arraycopy(data, 5 + (7 * i) + 3, bmtCargoRoadCoordinateInfo.posX, 0, 2);

                        System.arraycopy(data, 5 + (7 * i) + 5, bmtCargoRoadCoordinateInfo.posY, 0, 2);

                        bmtRspGetLocationCoordinateData.getLocationCoordinates().add(bmtCargoRoadCoordinateInfo);
                    }
                }
            }
        }
        else
        {
            Logger.sLogger4Machine.info(TAG, "RspGetLocationCoordinateData valueOf(byte[] data)  null" +
                    "==data||data.length<=0");
        }
        return bmtRspGetLocationCoordinateData;
    }

    public static String getTAG()
    {
        return TAG;
    }

    public byte[] getErrCode()
    {
        return this.errCode;
    }

    public void setErrCode(final byte[] errCode)
    {
        this.errCode = errCode;
    }

    public byte getMchSta()
    {
        return this.mchSta;
    }

    public void setMchSta(final byte mchSta)
    {
        this.mchSta = mchSta;
    }

    public byte[] getLocationCount()
    {
        return this.locationCount;
    }

    /**
     * Decodes the two-byte total with BmtMsgUtil.getLittleEndianIntByTwoByte; toString uses this
     * value to decide whether to print records.
     */
    public int getLocationCountValue()
    {
        return BmtMsgUtil.getLittleEndianIntByTwoByte(this.locationCount);
    }

    public void setLocationCount(final byte[] locationCount)
    {
        this.locationCount = locationCount;
    }

    public List getLocationCoordinates()
    {
        return this.locationCoordinates;
    }

    public void setLocationCoordinates(final List locationCoordinates)
    {
        this.locationCoordinates = locationCoordinates;
    }
}
