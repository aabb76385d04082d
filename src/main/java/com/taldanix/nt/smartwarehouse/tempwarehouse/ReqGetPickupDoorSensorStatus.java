/*
 * Builds the one-byte payload of the pickup door sensor status request: the reserve byte starts at
 * its constant default, and valueOf writes it into an array sized by the request length constant.
 */
package com.taldanix.nt.smartwarehouse.tempwarehouse;

/**
 * 获取取货门传感器状态请求
 *
 */
public class ReqGetPickupDoorSensorStatus {
	private byte reserve=TempWarehouseConstant.DATA.REQ_GET_PICKUP_DOOR_SENSOR_STATUS.CONSTANT.RESERVE.DEFAULT_VALUE;

	
	public byte getReserve() {
		return reserve;
	}

	public void setReserve(byte reserve) {
		this.reserve = reserve;
	}
	
	public static byte[] valueOf(ReqGetPickupDoorSensorStatus request){
		byte[] result=new byte[TempWarehouseConstant.DATA.REQ_GET_PICKUP_DOOR_SENSOR_STATUS.LENTH];
		// A null request still yields a full-length array, left at zero.
		if(null!=request){
			result[TempWarehouseConstant.DATA.REQ_GET_PICKUP_DOOR_SENSOR_STATUS.FIELD.RESERVE.INDEX]=request.getReserve();
		}
		return result;
	}
	
	private byte[] getBytes(){
		return ReqGetPickupDoorSensorStatus.valueOf(this);
	}
}
