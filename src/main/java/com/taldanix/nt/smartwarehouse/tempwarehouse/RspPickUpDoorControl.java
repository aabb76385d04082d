/*
 * Parses the three-byte response to the pickup door control request into a two-byte error code and
 * a state byte, and renders the outcome as text. valueOf logs and returns null on null, empty or
 * wrong-length data; otherwise it reads the error code from offsets 0 and 1 and the state from
 * offset 2. toString relies on BmtMsgUtil to decide whether the error code marks an error and to
 * describe it.
 */
package com.taldanix.nt.smartwarehouse.tempwarehouse;

import com.taldanix.nt.common.util.BmtMsgUtil;
import com.taldanix.nt.sys.Logger;

/**
 * 取货门控制响应
 *
 */
public class RspPickUpDoorControl {
	
	private static final String TAG = "RspPickUpDoorControl";
	
	/**
	 * Sized to the two-byte field so valueOf can fill it in place; a default instance holds zero
	 * bytes until it is parsed or set.
	 */
	private byte[] errCode=new byte[TempWarehouseConstant.DATA.RSP_PICK_UP_DOOR_CONTROL.FIELD.ERR_CODE.LENGTH];
	private byte mchSta;
	
	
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


	public static RspPickUpDoorControl valueOf(byte[] data){
		RspPickUpDoorControl result=null;
		
		if(null==data||data.length<=0){
			Logger.sLogger4Machine.info(TAG, "RspPickUpDoorControl valueOf(byte[] data)  null==data||data.length<=0");
		}else{
			int dataLength=data.length;
			// Any length other than 3 is rejected; the log names the expected constant and shows
			// both lengths.
			if(dataLength!=TempWarehouseConstant.DATA.RSP_PICK_UP_DOOR_CONTROL.LENGTH){
				StringBuilder sBuilder=new StringBuilder();
				sBuilder.append("dataLength!=");
				sBuilder.append("TempWarehouseConstant.DATA.RSP_PICK_UP_DOOR_CONTROL.LENTH");
				sBuilder.append(":").append(dataLength);
				sBuilder.append("!=").append(TempWarehouseConstant.DATA.RSP_PICK_UP_DOOR_CONTROL.LENGTH);
				
				Logger.sLogger4Machine.info(TAG, sBuilder.toString());
			}else{
				result=new RspPickUpDoorControl();
				// The copy assumes the error code field fits within the checked length, which the
				// constants guarantee.
				System.arraycopy(data, 
						TempWarehouseConstant.DATA.RSP_PICK_UP_DOOR_CONTROL.FIELD.ERR_CODE.INDEX, 
						result.getErrCode(), 0, 
						TempWarehouseConstant.DATA.RSP_PICK_UP_DOOR_CONTROL.FIELD.ERR_CODE.LENGTH);
				
				result.setMchSta(data[TempWarehouseConstant.DATA.RSP_PICK_UP_DOOR_CONTROL.FIELD.MCH_STA.INDEX]);
			}
		}
		
		return result;
	}
	
	@Override
	public String toString() {
		// Either branch appends exactly one line ending in a newline.
		StringBuffer sBuffer=new StringBuffer();
		// The error description replaces the success line.
		if(true==BmtMsgUtil.hasEnErrorCode(this.errCode)){
			String error=BmtMsgUtil.getEnErrorCodeDesc(this.errCode);
			sBuffer.append(error).append('\n');
		}else{
			sBuffer.append("门操作控制成功\n");
		}
		return sBuffer.toString();
	}
	
	
}
