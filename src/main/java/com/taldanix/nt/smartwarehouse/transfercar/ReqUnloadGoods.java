/*
 * Builds the unload request that carries one target coordinate for the transfer car: valueOf sizes
 * the array by the constant unload-request length, puts x in bytes 0-1 and y in bytes 2-3, and
 * returns null after logging when the request is null.
 */
package com.taldanix.nt.smartwarehouse.transfercar;

import com.taldanix.nt.common.util.BmtMsgUtil;
import com.taldanix.nt.sys.Logger;

public class ReqUnloadGoods {
	private static final String TAG = "ReqUnloadGoods";
	private int xCoordinate;//x坐标
	private int yCoordinate;//y坐标

	public ReqUnloadGoods(int xCoordinate, int yCoordinate) {
		this.xCoordinate = xCoordinate;
		this.yCoordinate = yCoordinate;
	}

	public int getxCoordinate() {
		return xCoordinate;
	}

	public void setxCoordinate(int xCoordinate) {
		this.xCoordinate = xCoordinate;
	}

	public int getyCoordinate() {
		return yCoordinate;
	}

	public void setyCoordinate(int yCoordinate) {
		this.yCoordinate = yCoordinate;
	}

	/**
	 * 将类对象转换为字节数组
	 *
	 * @param reqUnloadGoods
	 * @return
	 */
	public static byte[] valueOf(final ReqUnloadGoods reqUnloadGoods) {
		byte[] data = null;
		if (null == reqUnloadGoods) {
			Logger.sLogger4Machine.info(TAG, "ReqUnloadGoods valueOf(final ReqUnloadGoods reqUnloadGoods)  null==reqUnloadGoods");
		} else {
			data = new byte[TransferCarConstant.DATA.REQ_UNLOAD_GOODS.LENTH];
			// Both coordinates are cast to short before splitting, so only their low 16 bits reach
			// the frame; for example 70000 is sent as 4464.
			byte[] tmp = BmtMsgUtil.getTwoByteByLittleEndianShortInt((short)reqUnloadGoods.getxCoordinate());//拆分二个字节
			System.arraycopy(tmp, 0, data, 0, 2);
			tmp = BmtMsgUtil.getTwoByteByLittleEndianShortInt((short)reqUnloadGoods.getyCoordinate());//拆分二个字节
			System.arraycopy(tmp, 0, data, 2, 2);
		}
		return data;
	}

	/**
	 * 将类对象转换为字节数组
	 *
	 * @return
	 */
	public byte[] getBytes() {
		return valueOf(this);
	}

}
