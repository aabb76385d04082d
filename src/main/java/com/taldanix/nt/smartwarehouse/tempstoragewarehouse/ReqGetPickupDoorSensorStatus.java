/*
 * Builds the one-byte body of the pickup door sensor status query: a reserve byte that starts at
 * the protocol default, which valueOf writes at its field index.
 */
package com.taldanix.nt.smartwarehouse.tempstoragewarehouse;

/**
 * 取物门传感器状态查询请求数据结构
 */
public class ReqGetPickupDoorSensorStatus {
	private byte reserve = TempStorageWarehouseConstant.DATA.REQ_GET_PICKUP_DOOR_SENSOR_STATUS.CONSTANT.RESERVE.DEFAULT_VALUE;

	/**
	 * @return the reserve
	 */
	public byte getReserve() {
		return reserve;
	}

	/**
	 * @param reserve
	 *            the reserve to set
	 */
	public void setReserve(byte reserve) {
		this.reserve = reserve;
	}

	public static byte[] valueOf(ReqGetPickupDoorSensorStatus instance) {
		// A null instance still yields a full-length array, with every byte left at zero.
		byte[] data = new byte[TempStorageWarehouseConstant.DATA.REQ_GET_PICKUP_DOOR_SENSOR_STATUS.LENTH];

		if (null != instance) {
			data[TempStorageWarehouseConstant.DATA.REQ_GET_PICKUP_DOOR_SENSOR_STATUS.FIELD.RESERVE.INDEX] = instance.getReserve();
		}

		return data;
	}

	private byte[] getBytes() {
		return ReqGetPickupDoorSensorStatus.valueOf(this);
	}
}
