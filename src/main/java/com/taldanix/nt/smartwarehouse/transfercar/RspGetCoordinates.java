/*
 * Parses the transfer car's reply to a coordinate query and exposes the decoded values. valueOf
 * accepts only a frame of exactly the constant response length. It copies the error code from
 * bytes 0-1, the machine status from byte 2, x from bytes 3-4 and y from bytes 5-6 into the arrays
 * the constructor made. Null, empty or other-length data gives null.
 */
package com.taldanix.nt.smartwarehouse.transfercar;

import com.taldanix.nt.common.util.BmtErrorCodeUtil;
import com.taldanix.nt.common.util.BmtMsgUtil;
import com.taldanix.nt.sys.Logger;
import com.taldanix.nt.sys.Tools;

public class RspGetCoordinates {
	private static final String TAG = "RspGetCoordinates";
	private byte[] errCode;
	private byte mchSta;
	private byte[] xCoordinate;//x坐标
	private byte[] yCoordinate;//y坐标
	/**
	 * valueOf copies straight into these two-byte arrays, so a replacement set through a setter
	 * must also hold at least two bytes.
	 */
	public RspGetCoordinates() {
		errCode = new byte[2];
		xCoordinate=new byte[2];
		yCoordinate=new byte[2];
	}

	public byte[] getErrCode() {
		return errCode;
	}

	public void setErrCode(byte[] errCode) {
		this.errCode = errCode;
	}



	public int getEnErrorCode() {
		return Tools.byteToInt16(errCode[1], errCode[0]);
	}

	public String getEnErrorCodeDesc() {
		String desc = "";
		int errCode = getEnErrorCode();
		// Zero or a negative code means no fault and yields an empty string; otherwise the
		// looked-up description is followed by the code in hex.
		if (errCode > 0) {
			String errCodeStr = Tools.intToHexStrForShow(errCode);
			desc = BmtErrorCodeUtil.getDescByEnErrorCode(errCode);
			desc = desc + ",故障码[" + errCodeStr + "]";
		}
		return desc;
	}


	public byte getMchSta() {
		return mchSta;
	}

	public void setMchSta(byte mchSta) {
		this.mchSta = mchSta;
	}

	public byte[] getxCoordinate() {
		return xCoordinate;
	}

	public void setxCoordinate(byte[] xCoordinate) {
		this.xCoordinate = xCoordinate;
	}

	public byte[] getyCoordinate() {
		return yCoordinate;
	}

	public void setyCoordinate(byte[] yCoordinate) {
		this.yCoordinate = yCoordinate;
	}
	public int getxCoordinateValue() {
		return BmtMsgUtil.getLittleEndianIntByTwoByte(xCoordinate);
	}
	public int getyCoordinateValue() {
		return BmtMsgUtil.getLittleEndianIntByTwoByte(yCoordinate);
	}

	public static RspGetCoordinates valueOf(final byte[] data) {
		RspGetCoordinates rsp = null;
		if (null == data || data.length <= 0) {
			Logger.sLogger4Machine.info(TAG, "RspGetCoordinates valueOf(byte[] data)  null==data||data.length<=0");
		} else {
			int dataLength = data.length;//要求数据是确定的;
			int minLength=TransferCarConstant.DATA.RSP_GET_COORDINATES.LENGTH;
			if (dataLength != minLength) {
				Logger.sLogger4Machine.info(TAG, "dataLength!=TransferCarConstant.DATA.RSP_GET_COORDINATES.LENGTH:" + dataLength + "!=" + minLength);
			}else{
				rsp = new RspGetCoordinates();
				System.arraycopy(data, 0, rsp.errCode, 0, 2);
				rsp.setMchSta(data[2]);
				System.arraycopy(data, 3, rsp.xCoordinate, 0, 2);
				System.arraycopy(data, 5, rsp.yCoordinate, 0, 2);
			}
		}
		return rsp;
	}
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		// Only the coordinate pair is shown; the error code and machine status are left out.
		sb.append("坐标:("+getxCoordinateValue()+","+getyCoordinateValue()+")");
		return sb.toString();
	}
}
