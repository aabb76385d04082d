/*
 * Holds an opcode and a one-byte compensation, and the static valueOf encodes them as the 2-byte
 * body {opcode, compensation}.
 */
package com.taldanix.nt.vendingmachine.model;

public class ReqRwPickOffset {

	/**
	 * 操作码
	 */
	private byte opcode = 0;
	
	
	/**
	 * 一字节补偿值
	 */
	private byte compensation;

	
	
	/**
	 * This is the only constructor, so both bytes must be given when the object is created.
	 */
	public ReqRwPickOffset(byte opcode, byte compensation) {
		this.opcode = opcode;
		this.compensation = compensation;
	}

	public byte getOpcode() {
		return opcode;
	}

	public void setOpcode(byte opcode) {
		this.opcode = opcode;
	}

	public byte getCompensation() {
		return compensation;
	}

	public void setCompensation(byte compensation) {
		this.compensation = compensation;
	}

	public static byte[] valueOf(final ReqRwPickOffset reqRwPickOffset){
		byte[] outBytes = new byte[2];
		
		// A null request yields {0, 0}.
		if(null == reqRwPickOffset) return outBytes;
		
		outBytes[0]
				= reqRwPickOffset.getOpcode();
		
		outBytes[1]
				= reqRwPickOffset.getCompensation();
		
		return outBytes;
		
	}
}
