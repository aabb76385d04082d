/*
 * Parses the transfer car's reply to a receive-goods request and reports which items were not
 * taken. valueOf reads the error code from bytes 0-1, the machine status, reserve and failed count
 * from bytes 2-4, and any failed-item indexes from byte 5 on. getOutGoodsFailedIndex and toString
 * turn these into unsigned index values and a readable result.
 */
package com.taldanix.nt.smartwarehouse.transfercar;

import com.taldanix.nt.common.util.BmtMsgUtil;
import com.taldanix.nt.sys.Logger;

import java.util.ArrayList;
import java.util.List;

public class RspReceiveGoods {
	private static final String TAG = "RspReceiveGoods";
	private byte[] errCode;
	private byte mchSta;
	private byte reserve;//预留为0
	private byte failedCount;//索引列表记录了多少个未处理到出货
	private byte[] failedIndex;//索引列表
	public RspReceiveGoods() {
		errCode = new byte[2];
		reserve = 0;
		failedCount = 0;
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

	public byte getFailedCount() {
		return failedCount;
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
	public int getFailedCountValue() {
		return failedCount & 0x00FF;
	}
	/**
	 * 获取接货失败商品索引
	 * @return
	 */
	public List getOutGoodsFailedIndex() {
		List outGoodsFailedIndexValue = new ArrayList();
		int outGoodsFailedCount = getFailedCountValue();
		// A zero count returns an empty list even if index bytes are stored. A frame of exactly
		// five bytes leaves failedIndex null, which also gives an empty list.
		if (outGoodsFailedCount > 0) {
			if (null != failedIndex) {
				int failedIndexSize = failedIndex.length;
				// A mismatch is only logged; every stored index byte is still returned, each as an
				// unsigned value from 0 to 255.
				if (outGoodsFailedCount != failedIndexSize) {
					Logger.sLogger4Machine.info(TAG, "数据不一致 outGoodsFailedCount =[" + outGoodsFailedCount + "] failedIndexSize=[" + failedIndexSize + "]");
				}
				for (int i = 0; i < failedIndexSize; i++) {
					outGoodsFailedIndexValue.add(failedIndex[i] & 0x00FF);
				}
			}
		}
		return outGoodsFailedIndexValue;
	}

	public static RspReceiveGoods valueOf(final byte[] data) {
		RspReceiveGoods rsp = null;
		if (null == data || data.length <= 0) {
			Logger.sLogger4Machine.info(TAG, "RspReceiveGoods valueOf(byte[] data)  null==data||data.length<=0");
		} else {
			int dataLength = data.length;
			// Frames shorter than this constant give null after logging.
			int minLength=TransferCarConstant.DATA.RSP_RECEIVE_POSITION.MIN_LENTH;
			if (dataLength < minLength) {
				Logger.sLogger4Machine.info(TAG, "dataLength<TransferCarConstant.DATA.RSP_RECEIVE_POSITION.MIN_LENTH:" + dataLength + "<" + minLength);
			} else {
				rsp = new RspReceiveGoods();
				System.arraycopy(data, 0, rsp.errCode, 0, 2);
				rsp.setMchSta(data[2]);
				rsp.setReserve(data[3]);
				rsp.setFailedCount(data[4]);
				// With a count of 2 and an 8-byte frame, bytes 5-6 become the indexes and byte 7
				// is ignored.
				if (dataLength > 5) {//后面还有字段
					// The count byte is read unsigned, so 0xFF means 255 indexes; only the index
					// bytes present in the frame are copied.
					int failedIndexSize = Math.min(data[4] & 0x00FF, dataLength - 5);
					rsp.failedIndex = new byte[failedIndexSize];
					System.arraycopy(data, 5, rsp.failedIndex, 0, failedIndexSize);
				}
			}
		}
		return rsp;
	}
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		if (true == BmtMsgUtil.hasEnErrorCode(errCode)) {
			sb.append(BmtMsgUtil.getEnErrorCodeDesc(errCode)).append('\n');
		}
		// When the count is positive but no index bytes arrived, the failure text is printed with
		// an empty index list.
		if(getFailedCountValue()<=0){
			sb.append("接货成功");
		}else{
			List failedList = getOutGoodsFailedIndex();
			sb.append("接货失败商品索引");
			for (Object index : failedList) {
				sb.append("[" + index + "] ");
			}
		}
		return sb.toString();
	}
}
