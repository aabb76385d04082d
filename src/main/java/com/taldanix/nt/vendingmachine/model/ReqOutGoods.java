/*
 * Converts an out-goods request between object form and byte body. The object holds a mode, a
 * count and a list of Location objects. The byte body is {mode, count}, followed by 4 bytes per
 * goods: a sequence byte, area, floor and location. valueOf(ReqOutGoods) encodes and
 * valueOf(byte[]) decodes. The count field is set only by the constructors, setOutGoodsCount and
 * the decoder, so setLocations leaves it out of step.
 */
package com.taldanix.nt.vendingmachine.model;

import com.taldanix.nt.common.model.Location;
import com.taldanix.nt.sys.Logger;

import java.util.ArrayList;
import java.util.List;

public class ReqOutGoods {

    private static final String TAG = "ReqOutGoods";

    /**
     * 出货模式
     */
    private int mOutGoodsMode = 1;

    /**
     * 货物数量,单次最大支持3个（1byte）
     */
    private int mOutGoodsCount = 0;

    /**
     * 货物位置信息(最多3个，3*3byte)
     */
    private List mLocations;

    public ReqOutGoods() {
        this.mLocations = new ArrayList();
    }

    /**
     * The list is kept by reference. A null list leaves the count at 0 and the locations null, and
     * valueOf(ReqOutGoods) then throws NullPointerException at getLocations().size().
     */
    public ReqOutGoods(List locations) {
        this.mLocations = locations;
        if (null != locations) {
            this.mOutGoodsCount = locations.size();
        }
    }

    public ReqOutGoods(Location location) {
        if (null == this.mLocations) {
            this.mLocations = new ArrayList();
        }else {
            this.mLocations.clear();
        }
        // A null location gives an empty list with count 0, which valueOf(ReqOutGoods) turns into
        // a null result.
        if (null != location) {
            this.mLocations.add(location);
            this.mOutGoodsCount = mLocations.size();
        }
    }


    /**
     * The count is taken from the list size. A null list leaves the count 0 and the locations
     * null.
     */
    public ReqOutGoods(int outGoodsMode, List locations) {
        this.mOutGoodsMode = outGoodsMode;
        if (null != locations) {
            this.mOutGoodsCount = locations.size();
        }
        this.mLocations = locations;
    }

    public static byte[] valueOf(final ReqOutGoods outGoodsInfo) {

        if (null == outGoodsInfo) {
            Logger.sLogger4Machine.info(TAG, "ReqOutGoods valueOf(final ReqOutGoods outGoodsInfo)"+" "+" null==outGoodsInfo");
            return null;
        }
        // An empty list is logged and gives null rather than a body holding only mode and count.
        if (outGoodsInfo.getLocations().size() <= 0) {
            Logger.sLogger4Machine.info(TAG, "ReqOutGoods valueOf(final ReqOutGoods outGoodsInfo)"+" "+" outGoodsInfo.getLocations().size()<=0");
            return null;
        }

        int goodsCount = outGoodsInfo.getLocations().size();
        // mode(1byte) + count(1byte) + {serial number, area, floor, location}(4byte) * count
        byte[] data = new byte[2 + 4 * goodsCount];

        // The mode and count are cast to byte, so only their low 8 bits go on the wire.
        data[0] = (byte) (outGoodsInfo.getOutGoodsMode());
        data[1] = (byte) (goodsCount);

        Object object = null;
        // At most three entries are written. With 5 locations the array holds 22 bytes and the
        // count byte says 5, but entries 3 and 4 stay zero.
        for (int i = 0; i < goodsCount && i < 3; i++) {
            object = outGoodsInfo.getLocations().get(i);
            // Every element must be a Location, otherwise the cast throws ClassCastException.
            Location goods = (Location) object;
            // The sequence byte is the entry's position i and is not taken from the Location.
            data[2 + i * 4] = (byte) (i);

            data[3 + i * 4] = (byte) (goods.getArea());

            data[4 + i * 4] = (byte) (goods.getFloor());

            data[5 + i * 4] = (byte) (goods.getLocation());
        }

        return data;
    }


    public static ReqOutGoods valueOf(final byte[] data) {

        if (null == data || data.length <= 0) {
            Logger.sLogger4Machine.info(TAG, "ReqOutGoods valueOf(byte[] data)"+" "+" null==data||data.length<=0");
            return null;
        }

        int dataLength = data.length;

        int minDataLength = 2;
        // After the empty check, this rejects only a 1-byte body.
        if (dataLength < minDataLength) {
            Logger.sLogger4Machine.info(TAG, "dataLength<"+"BmtMsgConstant.DATA.REQ_OUT_GOODS.MIN_REQ_OUT_GOODS_LENGTH" + ":"+""+dataLength+"<"+minDataLength);
            return null;
        }

        ReqOutGoods outGoodsInfo = new ReqOutGoods();

        int goodsSize = data.length - 2;

        // A body whose goods part is not a multiple of 4 returns a non-null request with default
        // mode 1, count 0 and an empty list.
        if (0 != (goodsSize % 4)) {
            Logger.sLogger4Machine.info(TAG, "0!=goodsSize%"+"BmtMsgConstant.DATA.REQ_OUT_GOODS.FIELD.GOODS.SINGLE_GOODS.SINGLE_GOODS_LENGTH"+" "+" dataSize=["
                    + dataLength
                    + "]goodsSize=[" + goodsSize + "]");
            return outGoodsInfo;
        }

        /**
         * 	{ outGoodsMode, outGoodsNum, {Serial Number, Location(ACL)}}
         */
        outGoodsInfo.setOutGoodsMode((int) (data[0]));
        // The count is read as sent and can differ from the number of entries decoded below. Both
        // bytes are signed, so 0xFF reads as -1.
        outGoodsInfo.setOutGoodsCount((int) (data[1]));

        Object object = null;
        int goodCount = goodsSize / 4;
        // Example: a 10-byte body gives goodsSize 8 and 2 entries, with areas at data[3] and
        // data[7]. The sequence bytes at 2 + i * 4 are skipped.
        for (int i = 0; i < goodCount; i++) {
            Location location = new Location();
            location.setArea((int) (data[3 + i * 4]));
            location.setFloor((int) (data[4 + i * 4]));
            location.setLocation((int) (data[5 + i * 4]));
            outGoodsInfo.getLocations().add(location);
        }

        return outGoodsInfo;
    }


    public int getOutGoodsMode() {
        return mOutGoodsMode;
    }

    public void setOutGoodsMode(int mOutGoodsMode) {
        this.mOutGoodsMode = mOutGoodsMode;
    }

    public int getOutGoodsCount() {
        return mOutGoodsCount;
    }

    public void setOutGoodsCount(int mOutGoodsCount) {
        this.mOutGoodsCount = mOutGoodsCount;
    }

    public List getLocations() {
        return mLocations;
    }

    /**
     * Replacing the list does not update the count.
     */
    public void setLocations(List mLocations) {
        this.mLocations = mLocations;
    }

}
