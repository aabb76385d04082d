/*
 * Wraps a module command packet and hands it out as a copy for sending.
 */
package com.taldanix.nt.vendingmachine.model;

public class ReqUnitTest {
	
	/**
	 * 模组指令包
	 */
	private byte[] mModuleCmdPacket;
	
	/**
	 * The caller's array is kept by reference, so later changes to that array still show until
	 * getBytes copies it.
	 */
	public ReqUnitTest(final byte[] moduleCmdPacket){
		this.mModuleCmdPacket = moduleCmdPacket;
	}
	
	public byte[] getModuleCmdPacket() {
		return mModuleCmdPacket;
	}

	public void setModuleCmdPacket(byte[] mModuleCmdPacket) {
		this.mModuleCmdPacket = mModuleCmdPacket;
	}

	/**
	 * 返回模组指令包的副本，指令包为空时返回 null
	 */
	public  byte[] getBytes(){
		byte[] bytes = null;
		
		if(		null == mModuleCmdPacket
				|| mModuleCmdPacket.length <= 0
			) return bytes;
		
		int originSize = mModuleCmdPacket.length;
		bytes = new byte[originSize];
		// The result is a separate array, so changes to it do not reach the stored packet.
		System.arraycopy(
				mModuleCmdPacket,
				0, 
				bytes, 
				0, 
				originSize
				);
		return bytes;
	}
	
}
