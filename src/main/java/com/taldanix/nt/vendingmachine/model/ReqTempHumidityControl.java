package com.taldanix.nt.vendingmachine.model;

public class ReqTempHumidityControl {

	/**
	 * 操作码
	 */
	private byte opcode;

	private byte areaIndex;
	
	/**
	 * 温度值
	 */
	private byte tempValue;

	public ReqTempHumidityControl(){
		
	}
	public ReqTempHumidityControl(byte opcode, byte areaIndex, byte tempValue) {
		this.opcode = opcode;
		this.areaIndex = areaIndex;
		this.tempValue = tempValue;
	}

	/**
	 * Only the low 8 bits of each int are kept. For example, 200 is stored as the byte -56, which
	 * is still 0xC8 on the wire.
	 */
	public ReqTempHumidityControl(int opcode, int areaIndex, int tempValue) {

		this.opcode = (byte)opcode;
		this.areaIndex = (byte)areaIndex;
		this.tempValue = (byte)tempValue;

	}

	public byte getOpcode() {
		return opcode;
	}

	public void setOpcode(byte opcode) {
		this.opcode = opcode;
	}

	public byte getAreaIndex() {
		return areaIndex;
	}

	public void setAreaIndex(byte areaIndex) {
		this.areaIndex = areaIndex;
	}

	public byte getTempValue() {
		return tempValue;
	}

	public void setTempValue(byte tempValue) {
		this.tempValue = tempValue;
	}

	/**
	 * Opcode, area index and temperature are written in that order. A null request yields {0, 0,
	 * 0}.
	 */
	public static byte[] valueOf(final ReqTempHumidityControl reqTempHumidityControl){
		byte[] outBytes = new byte[3];
		
		if(null == reqTempHumidityControl) {
			return outBytes;
		}
		
		outBytes[0] = reqTempHumidityControl.getOpcode();
		outBytes[1] = reqTempHumidityControl.getAreaIndex();
		outBytes[2] = reqTempHumidityControl.getTempValue();
		
		return outBytes;  
		
	}
	
}
