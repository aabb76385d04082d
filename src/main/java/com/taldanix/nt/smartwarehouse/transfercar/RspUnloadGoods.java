/*
 * Parses the transfer car's four-byte reply to an unload request: error code from bytes 0-1,
 * machine status from byte 2 and reserve from byte 3, with any further bytes ignored. toString
 * reports failure with the error description when BmtMsgUtil finds an error code, and success
 * otherwise.
 */
package com.taldanix.nt.smartwarehouse.transfercar;

import com.taldanix.nt.common.util.BmtMsgUtil;
import com.taldanix.nt.sys.Logger;

public class RspUnloadGoods {
	private static final String TAG = "RspUnloadGoods";
	private byte[] errCode;
	private byte mchSta;
	private byte reserve;//预留为0
	public RspUnloadGoods() {
		errCode = new byte[2];
		reserve = 0;
	}

	public byte[] getErrCode() {
		return errCode;
	}

	public void setErrCode(byte[] errCode) {
		this.errCode = errCode;
	}


	public byte getMchSta() {
		return mchSta;
	}

	public void setMchSta(byte mchSta) {
		this.mchSta = mchSta;
	}


	public byte getReserve() {
		return reserve;
	}

	public void setReserve(byte reserve) {
		this.reserve = reserve;
	}


	public static RspUnloadGoods valueOf(final byte[] data) {
		RspUnloadGoods rsp = null;
		// Null input or a frame shorter than four bytes gives null.
		if (null == data || data.length < 4) {
			Logger.sLogger4Machine.info(TAG, "RspUnloadGoods valueOf(byte[] data)  null==data||data.length<4");
		} else {
			rsp = new RspUnloadGoods();
			System.arraycopy(data, 0, rsp.errCode, 0, 2);
			rsp.setMchSta(data[2]);
			rsp.setReserve(data[3]);
		}
		return rsp;
	}


	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		// The outcome depends only on the error code; the machine status byte plays no part.
		if (true == BmtMsgUtil.hasEnErrorCode(errCode)) {
			sb.append(BmtMsgUtil.getEnErrorCodeDesc(errCode)).append('\n');
			sb.append("中转车:卸货失败");
		}else{
			sb.append("中转车:卸货成功");
		}
		return sb.toString();
	}
}
