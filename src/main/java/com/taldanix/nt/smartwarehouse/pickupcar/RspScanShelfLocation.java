/*
 * Parses the reply to a shelf-area scan: a two-byte error code, one status byte, a two-byte floor
 * count, then fixed-size records of area, floor and item count. Each record becomes a Floor in the
 * floors list. valueOf is the entry point, and getFloorCountValue turns the stored count bytes
 * into an int. toString prints the error description and, when that count is non-zero, every
 * record.
 */
package com.taldanix.nt.smartwarehouse.pickupcar;

import com.taldanix.nt.common.model.Floor;
import com.taldanix.nt.common.util.BmtMsgUtil;
import com.taldanix.nt.sys.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫描货架指定区域的指定货道的商品数量的应答数据结构
 */

public class RspScanShelfLocation {
	
	private static final String TAG = "RspScanShelfLocation";
	
	/**
	 * 2 错误码
	 */
	private byte[] errCode = new byte[2];
	
	/**
	 * 1 取货车状态
	 */
	private byte mchSta;
	
	/**
	 * 2 层数
	 */
	private byte[] floorCount = new byte[2];
	
	/**
	 * 区域(1byte)、层(1byte)、商品数量(1byte)
	 */
	private List floors = new ArrayList();
	
	/**
	 * 扫描货架指定区域的指定货道的商品数量的应答
	 * 响应扫描货架指定区域的指定货道的商品数量,字节数组 转 类对象
	 * 
	 * @param data
	 * @return
	 */
	public static RspScanShelfLocation valueOf(byte[] data){
		RspScanShelfLocation rspScanShelfLocation = null;
		if(null!=data && data.length>0){
			int dataLength = data.length;
			if(dataLength<PickUpCarConstant.DATA.RSP_SCAN_SHELF_LOCATION.MIN_LENGTH){
				Logger.sLogger4Machine.info(TAG,"dataLength<PickUpCarConstant.DATA.RSP_SCAN_SHELF_LOCATION.MIN_LENGTH:"+dataLength
						+"<"+PickUpCarConstant.DATA.RSP_SCAN_SHELF_LOCATION.MIN_LENGTH);
			}else{
				// The object is created before the record-size check, so input whose tail is not a
				// whole number of records still returns a non-null object with zeroed error code,
				// status and count and no floors.
				rspScanShelfLocation = new RspScanShelfLocation();
				/**
				 * 区域(1byte)、层(1byte)、商品数量(1byte)
				 */
				int floorDataSize = dataLength-PickUpCarConstant.DATA.RSP_SCAN_SHELF_LOCATION.MIN_LENGTH;
				if(0!=floorDataSize%PickUpCarConstant.DATA.RSP_SCAN_SHELF_LOCATION.FIELD.FLOOR_DATA.SINGLE_FLOOR_DATA.LENGTH){
					Logger.sLogger4Machine.info(TAG,"0!=floorDataSize%PickUpCarConstant.DATA.RSP_SCAN_SHELF_LOCATION.FIELD.FLOOR_DATA.SINGLE_FLOOR_DATA.LENGTH"
							+"  dataLength=["+dataLength+"]floorDataSize=["+floorDataSize+"]");
				}else{
					int index = 0;
					/**
					 * 2 错误码
					 */
					System.arraycopy(data, index, rspScanShelfLocation.errCode, 0, 2);
					index+=2;
					
					/**
					 * 1 取货车状态
					 */
					rspScanShelfLocation.setMchSta(data[index]);
					index+=1;
					
					/**
					 * 2 成功扫描的层数
					 */
					System.arraycopy(data, index, rspScanShelfLocation.floorCount, 0, 2);
					index+=2;
					
					// The number of records comes from the byte length, not from the two count
					// bytes, so the two can disagree; e.g. 9 tail bytes with 3-byte records yields
					// 3 floors whatever the count field says.
					int floorCount = floorDataSize/PickUpCarConstant.DATA.RSP_SCAN_SHELF_LOCATION.FIELD.FLOOR_DATA.SINGLE_FLOOR_DATA.LENGTH;
					Floor floor = null;
					for(int i=0;i<floorCount;i++){
						floor = new Floor();
						// Record i starts at index + i*LENGTH, with index at 5 after the header,
						// and its bytes at offsets 0, 1 and 2 hold area, floor and count.
						floor.setArea(data[index+i*PickUpCarConstant.DATA.RSP_SCAN_SHELF_LOCATION.FIELD.FLOOR_DATA.SINGLE_FLOOR_DATA.LENGTH]);
						
						floor.setFloor(data[index+i*PickUpCarConstant.DATA.RSP_SCAN_SHELF_LOCATION.FIELD.FLOOR_DATA.SINGLE_FLOOR_DATA.LENGTH
						      +1]);
						
						floor.setCount(data[index+i*PickUpCarConstant.DATA.RSP_SCAN_SHELF_LOCATION.FIELD.FLOOR_DATA.SINGLE_FLOOR_DATA.LENGTH
						      +2]);
						rspScanShelfLocation.getFloors().add(floor);
					}
				}
			}
		}else{
			Logger.sLogger4Machine.info(TAG,"RspScanShelfLocation valueOf(byte[] data)  null==data||data.length<=0");
		}
		return rspScanShelfLocation;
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

	public byte[] getFloorCount() {
		return floorCount;
	}

	public void setFloorCount(byte[] floorCount) {
		this.floorCount = floorCount;
	}
	public List getFloors() {
		return floors;
	}
	public void setFloors(List floors) {
		this.floors = floors;
	}
	
	public int getFloorCountValue() {
		// Reads the two count bytes kept by valueOf; before parsing, or after a failed size check,
		// both are zero and this gives 0.
		int value =  BmtMsgUtil.getLittleEndianIntByTwoByte(this.floorCount);
		return value;
	}
	
	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		boolean hasErr = BmtMsgUtil.hasEnErrorCode(this.errCode);
		
		if(true==hasErr){
			buf.append(BmtMsgUtil.getEnErrorCodeDesc(this.errCode)).append('\n');
		}
		int floorCountValue = getFloorCountValue();
		// Gated on the count field, not on the list, so a zero count hides any records that were
		// parsed.
		if(floorCountValue!=0){
			buf.append("层数[" + floorCountValue+ "]").append('\n');
			buf.append("(area,floor,count)");
			for (Floor floor : (List<Floor>) floors) {
				buf.append('(');
				buf.append(floor.getAreaValue()).append(',');
				buf.append(floor.getFloorValue()).append(',');
				buf.append(floor.getCount());
				buf.append(')').append(" ");
			}
		}
		return buf.toString();
	}
}
