/*
 * Parses a pick-up car's unload reply, two error-code bytes, a status byte and a reserve byte, and
 * reports success or failure as text.
 */
package com.taldanix.nt.smartwarehouse.pickupcar;

import com.taldanix.nt.common.util.BmtMsgUtil;
import com.taldanix.nt.sys.Logger;

/**
 * 应答结构体 卸货
 */

public class RspUnloadGoods {
	
	private static final String TAG = "RspUnloadGoods";
	
	/**
	 * 2 错误码
	 */
	private byte[] errCode = new byte[2];

	/**
	 * 1 	取货车状态
	 */
	private byte mchSta;

	/**
	 * Holds the fourth reply byte as read; nothing else in the class uses it.
	 */
	private byte reserve = 0;

	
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
	/**
	 * 应答结构体字节数组 转 应答结构体对象
	 * @param data
	 * @return
	 */
	public static RspUnloadGoods valueOf(byte[] data){
		// Fewer than 4 bytes, error code, status and reserve, gives null.
		RspUnloadGoods rspUnloadGoods = null;
		if(null!=data && data.length>=4){
			rspUnloadGoods = new RspUnloadGoods();
			// Bytes after the fourth are ignored.
			int index = 0;
			//2 错误码
			System.arraycopy(data, index, rspUnloadGoods.errCode, 0, 2);
			index+=2;
			
			//1 取货车状态
			rspUnloadGoods.setMchSta(data[index]);
			index+=1;
			
			//1保留
			rspUnloadGoods.setReserve(data[index]);
		}else{
			Logger.sLogger4Machine.info(TAG,"RspUnloadGoods valueOf(byte[] data)  null==data||data.length<4");
		}
		return rspUnloadGoods;
	}
	
	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();

		// Success or failure is decided only by the error bytes; the status byte plays no part in
		// the text.
		boolean hasErr = BmtMsgUtil.hasEnErrorCode(this.errCode);
		if(true==hasErr){
			buf.append(BmtMsgUtil.getEnErrorCodeDesc(this.errCode)).append('\n');
			buf.append("取货车:卸货失败");
		}else{
			buf.append("取货车:卸货成功");
		}
		
		return buf.toString();
	}
}
