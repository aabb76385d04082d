/*
 * Encodes a pickup door control request as a one-byte body holding the action code. The boolean
 * constructor picks the open or close code, and getBytes passes this instance to valueOf.
 */
package com.taldanix.nt.smartwarehouse.tempstoragewarehouse;

/**
 * 取物门控制请求数据结构
 */
public class ReqPickUpDoorControl {
	private byte action;

	public ReqPickUpDoorControl(byte action) {
		this.action = action;
	}

	public ReqPickUpDoorControl(boolean open) {
		// Only the plain open and close codes can be chosen here; the other close codes must be
		// set through the byte constructor or setAction.
		this.action = (true == open ? TempStorageWarehouseConstant.DATA.REQ_PICK_UP_DOOR_CONTROL.CONSTANT.ACTION.OPEN_DOOR : TempStorageWarehouseConstant.DATA.REQ_PICK_UP_DOOR_CONTROL.CONSTANT.ACTION.CLOSE_DOOR);
	}

	/**
	 * @return the action
	 */
	public byte getAction() {
		return action;
	}

	/**
	 * @param action
	 *            the action to set
	 */
	public void setAction(byte action) {
		this.action = action;
	}

	public static byte[] valueOf(ReqPickUpDoorControl instance) {
		byte[] data = new byte[TempStorageWarehouseConstant.DATA.REQ_PICK_UP_DOOR_CONTROL.LENTH];

		if (null != instance) {
			data[TempStorageWarehouseConstant.DATA.REQ_PICK_UP_DOOR_CONTROL.FIELD.ACTION.INDEX] = instance.getAction();
		}

		return data;
	}

	public byte[] getBytes() {
		return ReqPickUpDoorControl.valueOf(this);
	}
}
