/*
 * Builds the coordinate-query request payload as an array of the constant request length; byte 0
 * carries the reserve field, and the rest stay zero.
 */
package com.taldanix.nt.smartwarehouse.transfercar;

public class ReqGetCoordinates {
	private byte reserve = 0;

	public byte getReserve() {
		return reserve;
	}

	public void setReserve(byte reserve) {
		this.reserve = reserve;
	}
	/**
	 * 将类对象转换为字节数组
	 * @param reqGetPosition
	 * @return
	 */
	public static byte[] valueOf(ReqGetCoordinates reqGetPosition){
		byte[] data= new byte[TransferCarConstant.DATA.REQ_GET_COORDINATES.LENTH];
		// A null request still gives a zero-filled array of the same length.
		if (null != reqGetPosition) {
			data[0] = reqGetPosition.getReserve();
		}
		return data;
	}
	/**
	 * 将类对象转换为字节数组
	 * @return
	 */
	public byte[] getBytes(){
		return valueOf(this);
	}
}
