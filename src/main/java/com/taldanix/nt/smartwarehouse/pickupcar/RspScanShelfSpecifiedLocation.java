/*
 * Decodes the reply to a scan of a specified shelf location into an error code, a status byte, a
 * two-byte floor count and a list of Floor records. valueOf checks the total length and that the
 * bytes after the fixed part split evenly into area, floor and count triples, then fills the
 * fields in wire order. getFloorCountValue converts the count bytes, and toString reports the
 * error, if any, followed by the records when that count is non-zero.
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

public class RspScanShelfSpecifiedLocation {

	
	private static final String TAG = "RspScanShelfSpecifiedLocation";
	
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
	public static RspScanShelfSpecifiedLocation valueOf(byte[] data){
		RspScanShelfSpecifiedLocation rspScanShelfSpecifiedLocation = null;
		if(null!=data && data.length>0){
			int dataLength = data.length;
			if(dataLength<PickUpCarConstant.DATA.RSP_SCAN_SHELF_SPECIFIED_LOCATION.MIN_LENGTH){
				Logger.sLogger4Machine.info(TAG,"dataLength<PickUpCarConstant.DATA.RSP_SCAN_SHELF_SPECIFIED_LOCATION.MIN_LENGTH:"+dataLength
						+"<"+PickUpCarConstant.DATA.RSP_SCAN_SHELF_SPECIFIED_LOCATION.MIN_LENGTH);
			}else{
				// Built before the remainder check, so a tail that does not split into whole
				// records gives back an object with no floors and all-zero fields rather than
				// null.
				rspScanShelfSpecifiedLocation = new RspScanShelfSpecifiedLocation();
				/**
				 * 区域(1byte)、层(1byte)、商品数量(1byte)
				 */
				int floorDataSize = dataLength-PickUpCarConstant.DATA.RSP_SCAN_SHELF_SPECIFIED_LOCATION.MIN_LENGTH;
				if(0!=floorDataSize%PickUpCarConstant.DATA.RSP_SCAN_SHELF_SPECIFIED_LOCATION.FIELD.FLOOR_DATA.SINGLE_FLOOR_DATA.LENGTH){
					Logger.sLogger4Machine.info(TAG,"0!=floorDataSize%PickUpCarConstant.DATA.RSP_SCAN_SHELF_SPECIFIED_LOCATION.FIELD.FLOOR_DATA.SINGLE_FLOOR_DATA.LENGTH"
								+"  dataLength=["+dataLength+"]floorDataSize=["+floorDataSize+"]");
				}else{
					int index = 0;
					/**
					 * 2 错误码
					 */
					System.arraycopy(data, index, rspScanShelfSpecifiedLocation.errCode, 0, 2);
					index+=2;
					
					/**
					 * 1 取货车状态
					 */
					rspScanShelfSpecifiedLocation.setMchSta(data[index]);
					index+=1;
					
					/**
					 * 2 成功扫描的层数
					 */
					System.arraycopy(data, index, rspScanShelfSpecifiedLocation.floorCount, 0, 2);
					index+=2;
					
					// Records are counted from the leftover byte length, independent of the
					// two-byte count field; e.g. a 6-byte tail of 3-byte records gives 2 floors
					// even if the field reads 0 or 5.
					int floorCount = floorDataSize/PickUpCarConstant.DATA.RSP_SCAN_SHELF_SPECIFIED_LOCATION.FIELD.FLOOR_DATA.SINGLE_FLOOR_DATA.LENGTH;
					Floor floor = null;
					for(int i=0;i<floorCount;i++){
						floor = new Floor();
						// Each record is addressed as index + i*LENGTH, index being 5 once the
						// header is consumed, with area at offset 0, floor at +1 and item count at
						// +2.
						floor.setArea(data[index+i*PickUpCarConstant.DATA.RSP_SCAN_SHELF_SPECIFIED_LOCATION.FIELD.FLOOR_DATA.SINGLE_FLOOR_DATA.LENGTH]);
						
						floor.setFloor(data[index+i*PickUpCarConstant.DATA.RSP_SCAN_SHELF_SPECIFIED_LOCATION.FIELD.FLOOR_DATA.SINGLE_FLOOR_DATA.LENGTH
						     +1]);
						
						floor.setCount(data[index+i*PickUpCarConstant.DATA.RSP_SCAN_SHELF_SPECIFIED_LOCATION.FIELD.FLOOR_DATA.SINGLE_FLOOR_DATA.LENGTH
						     +2]);
						rspScanShelfSpecifiedLocation.getFloors().add(floor);
					}
					
				}
			}
		}else{
			Logger.sLogger4Machine.info(TAG,"RspScanShelfSpecifiedLocation valueOf(byte[] data)  null==data||data.length<=0");
		}
		return rspScanShelfSpecifiedLocation;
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
		// Uses the two count bytes copied by valueOf; if the size check failed they keep their
		// initial zeros and the result is 0.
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
		// Only the count field decides whether records print, so parsed floors are omitted when it
		// is zero.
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
