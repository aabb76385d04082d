/*
 * Holds the action byte of the pickup door control request and serializes it into a one-byte
 * payload through valueOf.
 */
package com.taldanix.nt.smartwarehouse.tempwarehouse;

/**
 * 取货门控制请求
 *
 */
public class ReqPickUpDoorControl {
	
	private byte action;
	
	
	/**
	 * true selects the open-door value and false the close-door value; the other close variants
	 * can only be set through the byte constructor or setAction.
	 */
	public ReqPickUpDoorControl(boolean flag) {
		this.action=(true==flag?TempWarehouseConstant.DATA.REQ_PICK_UP_DOOR_CONTROL.CONSTANT.ACTION.OPEN_DOOR:
				TempWarehouseConstant.DATA.REQ_PICK_UP_DOOR_CONTROL.CONSTANT.ACTION.CLOSE_DOOR);
	}
	public ReqPickUpDoorControl(byte action) {
		this.action = action;
	}
	public byte getAction() {
		return action;
	}

	public void setAction(byte action) {
		this.action = action;
	}
	
	public static byte[] valueOf(ReqPickUpDoorControl request){
		byte[] result=new byte[TempWarehouseConstant.DATA.REQ_PICK_UP_DOOR_CONTROL.LENTH];
		// A null request yields an array of the request length, left at zero.
		if(null!=request){
			result[TempWarehouseConstant.DATA.REQ_PICK_UP_DOOR_CONTROL.FIELD.ACTION.INDEX]=request.getAction();
		}
		return result;
	}
	public byte[] getBytes(){
		return ReqPickUpDoorControl.valueOf(this);
	}
	
	
}
