/*
 * Parses the byte payload of a reply into an error code, a machine status byte, a two-byte floor
 * total and a list of Floor records, one per three-byte group after a five-byte header. valueOf is
 * the only decoder. It logs and returns null when the payload is null, empty, shorter than five
 * bytes or has a ragged tail, so callers must null-check the result. The parsed arrays and list
 * are held directly, and the getters hand them out as they are.
 */
package com.taldanix.nt.vendingmachine.model;

import com.taldanix.nt.common.model.Floor;
import com.taldanix.nt.sys.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 自主建立感知结果数据
 */
public class RspGenerateLocationCoordinateData
{

    private static final String TAG = "RspGenerateLocationCoordinateData";

    private byte[] errCode = new byte[2];// 错误码 VMC错误码
    private byte mchSta;// 售货机状态
    private byte[] floorCount = new byte[2];// 总层数
    /**
     * Raw list that valueOf fills through getFloors, holding Floor instances in payload order.
     */
    private List floors = new ArrayList();// 每层数据Floor实例集合

    public RspGenerateLocationCoordinateData()
    {
    }

    @Override
    public String toString()
    {
        return "RspGenerateLocationCoordinateData{" +
                "errCode=" + Arrays.toString(errCode) +
                ", mchSta=" + mchSta +
                ", floorCount=" + Arrays.toString(floorCount) +
                ", floors=" + floors +
                '}';
    }

    public static RspGenerateLocationCoordinateData valueOf(byte[] data)
    {
        // Stays null on every rejected input; only a payload that passes both length checks gets
        // an instance.
        RspGenerateLocationCoordinateData bmtRspGenerateFloorCoordinateData = null;

        if (null != data && data.length > 0)
        {
            int dataLength = data.length;
            if (dataLength < 5)
            {
                Logger.sLogger4Machine.info(TAG, "dataLength<BmtMsgConstant.DATA.RSP_GENERATE_LOCATION_COORDINATE_DATA" +
                        ".MIN_OUT_GOODS_INFO_LENGTH:" + dataLength + "<" + 5);
            }
            else
            {
                // 错误码(2) + 售货机状态(1) + 总层数(2) 之后为每层数据, 每层3字节
                int floorDataSize = dataLength - 5;
                // The tail must split into whole 3-byte floors; 12 bytes leaves 7 and gives null.
                if (0 != (floorDataSize % 3))
                {
                    Logger.sLogger4Machine
                            .info(TAG, "0!=floorDataSize%BmtMsgConstant.DATA.RSP_GENERATE_LOCATION_COORDINATE_DATA.FIELD.FLOOR_DATA." +
                                    "SINGLE_FLOOR_DATA.SINGLE_FLOOR_DATAS_LENGTH " + " dataLength=[" + dataLength + "]floorDataSize=" +
                                    "[" + floorDataSize + "]");
                }
                else
                {
                    bmtRspGenerateFloorCoordinateData = new RspGenerateLocationCoordinateData();
                    // Header layout is bytes 0-1 error code, byte 2 status, and bytes 3-4 floor
                    // total. The total is copied as it is and never compared with the number of
                    // groups actually parsed.
                    System.arraycopy(data, 0, bmtRspGenerateFloorCoordinateData.errCode, 0, 2);

                    bmtRspGenerateFloorCoordinateData.setMchSta(data[2]);

                    System.arraycopy(data, 3, bmtRspGenerateFloorCoordinateData.floorCount, 0, 2);

                    // Each group is area, floor and count at offset 5 + 3*i. An 11-byte payload
                    // leaves a 6-byte tail, which gives two floors read from offsets 5 and 8.
                    int bmtFloorCount = floorDataSize / 3;
                    Floor bmtFloor = null;
                    for (int i = 0; i < bmtFloorCount; i++)
                    {
                        bmtFloor = new Floor();
                        bmtFloor.setArea(data[5 + (3 * i)]);
                        bmtFloor.setFloor(data[5 + (3 * i) + 1]);
                        bmtFloor.setCount(data[5 + (3 * i) + 2]);
                        // Appends to the list created with the instance, so the floors keep
                        // payload order.
                        bmtRspGenerateFloorCoordinateData.getFloors().add(bmtFloor);
                    }
                }
            }
        }
        else
        {
            Logger.sLogger4Machine.info(TAG, "RspGenerateLocationCoordinateData valueOf(byte[] data)  " +
                    "null==data||data.length<=0");
        }
        return bmtRspGenerateFloorCoordinateData;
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

    public byte[] getFloorCount()
    {
        return this.floorCount;
    }

    public void setFloorCount(final byte[] floorCount)
    {
        this.floorCount = floorCount;
    }

    public List getFloors()
    {
        return this.floors;
    }

    public void setFloors(final List floors)
    {
        this.floors = floors;
    }
}
