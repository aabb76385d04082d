/*
 * Holds an opcode and a 2-byte value, and encodes them as the 3-byte body {opcode, value[0],
 * value[1]}. The static valueOf does this, and getBytes returns the same result.
 */
package com.taldanix.nt.vendingmachine.model;

import com.taldanix.nt.common.util.BmtMsgUtil;

public class ReqRwPopVal {


	/***
	 * 操作码
	 * **/
	private byte opcode;
	
	/***两字节小端**/
	private byte[] popVal = new byte[2];
	
	public ReqRwPopVal(byte opcode, int val) {
		this.opcode = (byte)opcode;
		// val is cast to short before being split into two bytes, so high bits are lost. For
		// example, 70000 becomes 4464, because 70000 - 65536 = 4464.
		System.arraycopy(//小端模式
				BmtMsgUtil.getTwoByteByLittleEndianShortInt((short)val),
				0,
				this.popVal, 
				0, 
				2
		);
	}
	public byte getOpcode() {
		return opcode;
	}
	public void setOpcode(byte opcode) {
		this.opcode = opcode;
	}
	public byte[] getPopVal() {
		return popVal;
	}
	public void setPopVal(byte[] popVal) {
		this.popVal = popVal;
	}
	
	public static byte[] valueOf(final ReqRwPopVal reqRwPopVal){
		byte[] outBytes = new byte[3];
		
		if(null == reqRwPopVal) return outBytes;
		
		outBytes[0]
				= reqRwPopVal.getOpcode();
		
		// This reads the popVal field directly, so a value set through setPopVal with fewer than 2
		// bytes makes the copy throw.
		System.arraycopy(
				reqRwPopVal.popVal,
				0, 
				outBytes, 
				1,
				2
		);
		
		return outBytes;
		
	}
	
	public byte[] getBytes(){
		return valueOf(this);
	}
}
