/*
 * Holds area, relay, action, reset-time and reserved bytes, and the static valueOf encodes them in
 * that order as a 5-byte body. Both full constructors leave reserved at 0; only setReserved
 * changes it.
 */
package com.taldanix.nt.vendingmachine.model;

public class ReqRelayControl {

	private static final String TAG = "ReqRelayControl";
	
	/**
	 * 区域编号
	 */
	private byte areaIndex;
	
	/**
	 * 继电器编号
	 */
	private byte relayIndex;
	
	/**
	 * 动作
	 */
	private byte action;
	
	/**
	 * 复位时间
	 */
	private byte resetTime;
	
	/**
	 * 扩展列   默认值： 0
	 */
	private byte reserved = 0;

	public ReqRelayControl() {

	}

	public ReqRelayControl(byte areaIndex,  byte relayIndex, byte action, byte resetTime) {
		this.areaIndex = areaIndex;
		this.relayIndex = relayIndex;
		this.action = action;
		this.resetTime = resetTime;
		// Assigning reserved to itself leaves it at the field's initial value of 0.
		this.reserved = reserved;
	}

	/**
	 * 将int参数转为byte
	 * **/
	public ReqRelayControl(int areaIndex,  int relayIndex, int action, int resetTime) {
		// Only the low 8 bits of each int are kept, so 300 becomes 44.
		this.areaIndex = (byte)areaIndex;
		this.relayIndex = (byte)relayIndex;
		this.action = (byte)action;
		this.resetTime = (byte)resetTime;
		this.reserved = 0;
	}

	public byte getAreaIndex() {
		return areaIndex;
	}

	public void setAreaIndex(byte areaIndex) {
		this.areaIndex = areaIndex;
	}

	public byte getRelayIndex() {
		return relayIndex;
	}

	public void setRelayIndex(byte relayIndex) {
		this.relayIndex = relayIndex;
	}

	public byte getAction() {
		return action;
	}

	public void setAction(byte action) {
		this.action = action;
	}

	public byte getResetTime() {
		return resetTime;
	}

	public void setResetTime(byte resetTime) {
		this.resetTime = resetTime;
	}

	public byte getReserved() {
		return reserved;
	}

	public void setReserved(byte reserved) {
		this.reserved = reserved;
	}

	/**
	 * A null request yields five zero bytes.
	 */
	public static byte[] valueOf(final ReqRelayControl req3312 ){
		byte[] bytes = new byte[5];
		
		if(null == req3312) 
		{
			return bytes;
		}

		// The byte order is fixed as area, relay, action, reset time, reserved.
		bytes[0] = req3312.getAreaIndex();
		bytes[1] = req3312.getRelayIndex();
		bytes[2] = req3312.getAction();
		bytes[3] = req3312.getResetTime();
		bytes[4] = req3312.getReserved();
		
		return bytes;
	}
}
