/*
 * Decodes the three-byte reply to a pickup door control request into a two-byte error code and an
 * mchSta byte, and renders that reply as text. valueOf logs and returns null for null, empty or
 * wrong-length input, so callers must check for null before calling toString. toString passes
 * errCode to BmtMsgUtil to choose between an error description and a fixed status line.
 */
package com.taldanix.nt.smartwarehouse.tempstoragewarehouse;

import com.taldanix.nt.common.util.BmtMsgUtil;
import com.taldanix.nt.sys.Logger;

public class RspPickUpDoorControl {
	private static final String TAG = "RspPickUpDoorControl";
	/**
	 * The array is allocated at the field length so that valueOf can copy the two error bytes into
	 * it.
	 */
	private byte[] errCode = new byte[TempStorageWarehouseConstant.DATA.RSP_PICK_UP_DOOR_CONTROL.FIELD.ERR_CODE.LENGTH];
	private byte mchSta;

	/**
	 * @return the errCode
	 */
	public byte[] getErrCode() {
		return errCode;
	}

	/**
	 * @param errCode
	 *            the errCode to set
	 */
	public void setErrCode(byte[] errCode) {
		this.errCode = errCode;
	}

	/**
	 * @return the mchSta
	 */
	public byte getMchSta() {
		return mchSta;
	}

	/**
	 * @param mchSta
	 *            the mchSta to set
	 */
	public void setMchSta(byte mchSta) {
		this.mchSta = mchSta;
	}

	public static RspPickUpDoorControl valueOf(byte[] data) {
		RspPickUpDoorControl instance = null;
		int dataLength = 0;

		if (null != data && (dataLength = data.length) > 0) {
			// Only a reply of exactly three bytes is accepted. For example, a 2-byte reply is
			// logged with both lengths and yields null.
			if (dataLength != TempStorageWarehouseConstant.DATA.RSP_PICK_UP_DOOR_CONTROL.LENGTH) {
				Logger.sLogger4Machine.info(TAG, "dataLength!=TempStorageWarehouseConstant.DATA.RSP_PICK_UP_DOOR_CONTROL.LENTH:" + dataLength + "!="
						+ TempStorageWarehouseConstant.DATA.RSP_PICK_UP_DOOR_CONTROL.LENGTH);
			} else {
				instance = new RspPickUpDoorControl();

				System.arraycopy(data, TempStorageWarehouseConstant.DATA.RSP_PICK_UP_DOOR_CONTROL.FIELD.ERR_CODE.INDEX, instance.errCode, 0,
						TempStorageWarehouseConstant.DATA.RSP_PICK_UP_DOOR_CONTROL.FIELD.ERR_CODE.LENGTH);
				instance.setMchSta(data[TempStorageWarehouseConstant.DATA.RSP_PICK_UP_DOOR_CONTROL.FIELD.MCH_STA.INDEX]);
			}
		} else {
			Logger.sLogger4Machine.info(TAG, "RspPickUpDoorControl valueOf(byte[] data)  null==data||data.length<=0");
		}

		return instance;
	}

	@Override
	public String toString() {
		// Each branch appends a trailing newline character.
		StringBuffer result = new StringBuffer();

		// The error description is added only when BmtMsgUtil reports an error code; otherwise
		// the fixed status line is.
		if (true == BmtMsgUtil.hasEnErrorCode(errCode)) {
			result.append(BmtMsgUtil.getEnErrorCodeDesc(errCode)).append('\n');
		} else {
			result.append("\u95e8\u64cd\u4f5c\u63a7\u5236\u6210\u529f").append('\n');
		}

		return result.toString();
	}
}
