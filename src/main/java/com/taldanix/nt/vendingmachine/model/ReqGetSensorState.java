/*
 * Carries one reserved byte, which the static valueOf writes as a 1-byte request body.
 */
package com.taldanix.nt.vendingmachine.model;

public class ReqGetSensorState {

	/**
	 * 扩展列
	 */
	private byte mReserved;
	
	public byte getReserved() {
		return mReserved;
	}
	public void setReserved(byte mReserved) {
		this.mReserved = mReserved;
	}


	/**
	 * A null request yields {0}, as does one whose reserved byte was never set.
	 */
	public static byte[] valueOf(final ReqGetSensorState reqGetSensorState){
		byte[] outBytes = new byte[1];
		
		if(null == reqGetSensorState) {
			return outBytes;
		}
		
		outBytes[0] = reqGetSensorState.getReserved();
		
		return outBytes;  
		
	}
	
}
