/*
 * Carries one reserved byte, 0 by default, and the static valueOf writes it as a 1-byte body.
 */
package com.taldanix.nt.vendingmachine.model;

public class ReqRemoteOutGoods {

	/**
	 * 扩展列
	 * 默认值：0
	 */
	private byte mReserved = 0;
	
	public byte getReserved() {
		return mReserved;
	}
	public void setReserved(byte mReserved) {
		this.mReserved = mReserved;
	}

	public static byte[] valueOf(final ReqRemoteOutGoods reqRemoteOutGoods){
		byte[] outBytes = new byte[1];
		// A null request yields {0}, which matches the default output.
		if(null == reqRemoteOutGoods) return outBytes;
		outBytes[0] = reqRemoteOutGoods.getReserved();
		return outBytes;  
	}
	
	
	
}
