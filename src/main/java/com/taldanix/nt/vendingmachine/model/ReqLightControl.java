/*
 * Holds an index byte and an action byte, and the static valueOf encodes them as the 2-byte body
 * {index, action}.
 */
package com.taldanix.nt.vendingmachine.model;

public class ReqLightControl {

	/**
	 * 灯的索引
	 */
	private byte index;
	
	/**
	 * 灯的操作
	 */
	private byte action;

	public ReqLightControl(){
		
	}
	
	public ReqLightControl(byte index, byte action) {
		this.index = index;
		this.action = action;
	}

	/**
	 * Only the low 8 bits of each int are kept. For example, 256 becomes 0 and 255 becomes the
	 * byte -1 (0xFF).
	 */
	public ReqLightControl(int index, int action) {
		this.index = (byte)index;
		this.action = (byte)action;
	}
	
	public byte getAction() {
		return action;
	}
	public void setAction(byte action) {
		this.action = action;
	}
	public byte getIndex() {
		return index;
	}
	public void setIndex(byte index) {
		this.index = index;
	}

	public static byte[] valueOf(final ReqLightControl reqLightControl){
		/**
		 * { index, action }
		 */
		byte[] outBytes = new byte[2];
		// A null request yields {0, 0}.
		if(null == reqLightControl){
			return outBytes;
		}
		outBytes[0] = reqLightControl.getIndex();
		outBytes[1] = reqLightControl.getAction();
		
		return outBytes;
	}
}
