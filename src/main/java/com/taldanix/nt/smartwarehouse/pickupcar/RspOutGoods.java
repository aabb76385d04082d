/*
 * Parses a pick-up car's goods-out reply from raw bytes and turns it into readable text. valueOf
 * lays the bytes onto the fields in order: two error-code bytes, one status byte, one failed-count
 * byte, then up to that many failed-item index bytes. getEnErrorCode and getEnErrorCodeDesc turn
 * the error bytes into a number and a message. getOutGoodsFailedIndex turns the index bytes into
 * unsigned values, and toString joins both into one report.
 */
package com.taldanix.nt.smartwarehouse.pickupcar;

import com.taldanix.nt.common.util.BmtErrorCodeUtil;
import com.taldanix.nt.common.util.BmtMsgUtil;
import com.taldanix.nt.sys.Logger;
import com.taldanix.nt.sys.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * 出货结果结构体
 */

public class RspOutGoods {
	
	private static final String TAG = "RspOutGoods";
	/**
	 * 2 错误码
	 */
	private byte[] errCode = new byte[2];

	/**
	 * 1 	取货车状态
	 */
	private byte mchSta;

	/**
	 * 1 失败商品个数
	 */
	private byte failedCount;

	/**
	 * 失败商品索引,
	 * 1~n
	 * n = failedCount
	 */
	private byte[] failedIndex;

	
	/**
	 * 出货结果字节数组 转 出货结果对象
	 * @param data
	 * @return
	 */
	public static RspOutGoods valueOf(byte[] data){
		// Stays null, and is returned as null, for null, empty or too-short input, so the caller
		// must check the result before use.
		RspOutGoods rspOutGoods = null;
		if(null!=data && data.length>0){
			int dataLength = data.length;
			if(dataLength<PickUpCarConstant.DATA.RSP_OUT_GOODS.MIN_OUT_GOODS_RESULT_LENGTH){
				Logger.sLogger4Machine.info(TAG,"dataLength<PickUpCarConstant.DATA.RSP_OUT_GOODS.MIN_OUT_GOODS_RESULT_LENGTH:"+dataLength
						+"<"+PickUpCarConstant.DATA.RSP_OUT_GOODS.MIN_OUT_GOODS_RESULT_LENGTH);
			}else{
				rspOutGoods = new RspOutGoods();
				int index = 0;
				//2 错误码
				System.arraycopy(data, index, rspOutGoods.errCode, 0, 2);
				index+=2;
				
				//1 取货车状态
				rspOutGoods.setMchSta(data[index]);
				index+=1;
				
				//1 失败商品个数
				rspOutGoods.setFailedCount(data[index]);
				index+=1;
				
				// Index bytes are read only when the reply is longer than the minimum; at exactly
				// the minimum length failedIndex stays null, which getOutGoodsFailedIndex treats
				// as having no indexes.
				if(dataLength>PickUpCarConstant.DATA.RSP_OUT_GOODS.MIN_OUT_GOODS_RESULT_LENGTH){
					// Re-reads the count byte just stored and masks it, so a byte such as 0xC8
					// counts as 200 rather than -56.
					int outGoodsFailedCount = (data[index-1])&0xFF;
					int remainingLength = dataLength - index;
					// Clamps the count to the bytes actually present, so the copy below stays
					// inside the array; e.g. a count of 5 with 3 bytes left copies 3 indexes.
					if(outGoodsFailedCount>remainingLength){
						Logger.sLogger4Machine.info(TAG,"outGoodsFailedCount>remainingLength:"+outGoodsFailedCount
								+">"+remainingLength);
						outGoodsFailedCount = remainingLength;
					}
					
					byte[] failedIndex = new byte[outGoodsFailedCount];
					System.arraycopy(data,index, failedIndex, 0, outGoodsFailedCount);
					rspOutGoods.failedIndex = failedIndex;
				}
			}
		}else{
			Logger.sLogger4Machine.info(TAG,"RspOutGoods valueOf(byte[] data)  null==data||data.length<=0");
		}
		return rspOutGoods;
	}

	public byte[] getErrCode() {
		return errCode;
	}

	public void setErrCode(byte[] errCode) {
		this.errCode = errCode;
	}
	/**
	 * 错误码数值
	 * 
	 * @return
	 */
	public int getEnErrorCode(){
		int errCodeValue = Tools.byteToInt16(errCode[1],errCode[0]);
		return errCodeValue;
	}
	
	/**
	 * 错误码描述,无错误时为空串
	 * 
	 * @return
	 */
	public String getEnErrorCodeDesc(){
		String descr = "";
		
		int errCodeValue = getEnErrorCode();
		// Only a positive code gets a description; zero, and any negative value the conversion may
		// give, leave the empty string.
		if(errCodeValue>0){
			String errCodeStr = Tools.intToHexStrForShow(errCodeValue);
			descr = BmtErrorCodeUtil.getDescByEnErrorCode(errCodeValue)+",故障码[" + errCodeStr+ "]";
		}
		return descr;
	}
	
	public byte getMchSta() {
		return mchSta;
	}

	public void setMchSta(byte mchSta) {
		this.mchSta = mchSta;
	}

	public byte getFailedCount() {
		return failedCount;
	}

	public int getFailedCountValue(){
		return (failedCount&0xFF);
	}
	/**
	 * 
	 * 1~n
	 * n = getFailedCount();
	 
	 * @return
	 */
	public List getOutGoodsFailedIndex(){
		List outGoodsFailedIndexs = new ArrayList();
		int outGoodsFailedCount = getFailedCountValue();
		if(outGoodsFailedCount>0 && null != failedIndex){
			int failedIndexSize = failedIndex.length;//数组长度不能大于出货商品个数  这里没有判断
			// A mismatch is only logged; the list is still built from the stored array's length,
			// not from the count.
			if(outGoodsFailedCount!=failedIndexSize){
				Logger.sLogger4Machine.info(TAG,"数据不一致 outGoodsFailedCount =["+outGoodsFailedCount+"] failedIndexSize=["+failedIndexSize+"]");
			}
			
			for(int i=0;i<failedIndexSize;i++){
				outGoodsFailedIndexs.add(failedIndex[i]&0xFF);
			}
		}
		return outGoodsFailedIndexs;
	}

	public void setFailedCount(byte failedCount) {
		this.failedCount = failedCount;
	}

	public byte[] getFailedIndex() {
		return failedIndex;
	}

	public void setFailedIndex(byte[] failedIndex) {
		this.failedIndex = failedIndex;
	}
	
	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		boolean hasErr = BmtMsgUtil.hasEnErrorCode(errCode);
		if(true==hasErr){
			buf.append(BmtMsgUtil.getEnErrorCodeDesc(errCode)).append('\n');
		}
		
		int outGoodsFailedCount = getFailedCountValue();
		// The masked count is never negative, so this branch means exactly zero failures.
		if(outGoodsFailedCount<=0){
			buf.append("出货成功");
		}else{
			//failedIndex
			List outGoodsFailedIndex = getOutGoodsFailedIndex();
			buf.append("出货失败商品索引");
			for(Integer index : (List<Integer>) outGoodsFailedIndex){
				buf.append("["+index+"] ");
			}
		}
		return buf.toString();
	}
}
