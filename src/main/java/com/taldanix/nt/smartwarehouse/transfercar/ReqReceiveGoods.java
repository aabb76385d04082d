/*
 * Builds the receive-goods request from one or more TransferPosition entries. valueOf writes a
 * count byte, then a five-byte record per list entry: index byte, two bytes of x, two bytes of y.
 * A null request or an empty list gives null after logging.
 */
package com.taldanix.nt.smartwarehouse.transfercar;

import com.taldanix.nt.common.util.BmtMsgUtil;
import com.taldanix.nt.smartwarehouse.model.TransferPosition;
import com.taldanix.nt.sys.Logger;

import java.util.ArrayList;
import java.util.List;

public class ReqReceiveGoods {
	private static final String TAG = "ReqReceiveGoods";
	/**
	 * Written to the frame header; setCount can make it differ from the list size, which alone
	 * decides how many records follow.
	 */
	private int mCount = 0;//共多少个商品需要出货
	private List mReceiveGoodsPositions;//商品的坐标及其索引

	/**
	 * 构造函数
	 * @param pos
	 */
	public ReqReceiveGoods(TransferPosition pos) {
		initReceiveGoodsPositions();
		mReceiveGoodsPositions.add(pos);
		mCount=mReceiveGoodsPositions.size();
	}

	/**
	 * 构造函数
	 * @param outGoodsPositions
	 */
	public ReqReceiveGoods(List outGoodsPositions) {
		// Keeps the caller's list itself, so a null list fails here with NullPointerException, and
		// later changes to the list are not reflected in mCount.
		this.mReceiveGoodsPositions = outGoodsPositions;
		mCount=mReceiveGoodsPositions.size();
	}

	/**
	 * 获取共多少个需要出货的商品
	 * @return
	 */
	public int getCount() {
		return mCount;
	}


	/**
	 * 设置共多少个需要出货的商品
	 * @param mCount
	 */
	public void setCount(int mCount) {
		this.mCount = mCount;
	}


	/**
	 * 获取商品的坐标及其索引
	 *
	 * @return
	 */
	public List getReceiveGoodsPositions() {
		return mReceiveGoodsPositions;
	}


	public void setReceiveGoodsPositions(List mReceiveGoodsPositions) {
		this.mReceiveGoodsPositions = mReceiveGoodsPositions;
	}

	private void initReceiveGoodsPositions() {
		if(null==mReceiveGoodsPositions) {
			mReceiveGoodsPositions = new ArrayList();
		}else{
			mReceiveGoodsPositions.clear();
		}
	}

	/**
	 * 将类对象转换为字节数组
	 * @param reqReceiveGoods
	 * @return
	 */
	public static byte[] valueOf(final ReqReceiveGoods reqReceiveGoods) {
		byte[] data=null;
		if(null==reqReceiveGoods){
			Logger.sLogger4Machine.info(TAG,"ReqReceiveGoods valueOf(final ReqReceiveGoods reqReceiveGoods)  null==reqReceiveGoods");
		}else if(reqReceiveGoods.getReceiveGoodsPositions().size()<=0){
			Logger.sLogger4Machine.info(TAG,"ReqReceiveGoods valueOf(final ReqReceiveGoods reqReceiveGoods)  reqReceiveGoods.getReceiveGoodsPositions().size()<=0");
		}else {
			int size=reqReceiveGoods.getReceiveGoodsPositions().size();
			// Two positions give 1+2*5 = 11 bytes; entry i starts at i*5+1, so the second entry's
			// index sits at byte 6, x at bytes 7-8 and y at bytes 9-10.
			data=new byte[1+size*5];
			// Only the low eight bits of the count are sent, so a count of 300 goes out as 44.
			data[0]= (byte) (reqReceiveGoods.getCount()&0x00FF);
			byte[] tmp = null;
			int offset = 0;
			for (int i = 0; i < size; i++) {
				TransferPosition goods= (TransferPosition)(reqReceiveGoods.getReceiveGoodsPositions().get(i));
				offset = i * 5 + 1;
				data[offset] = (byte) goods.getIndex();//索引
				++offset;
				tmp = BmtMsgUtil.getTwoByteByLittleEndianShortInt((short)goods.getxCoordinate());//拆分二个字节
				System.arraycopy(tmp, 0, data,offset, 2);
				offset = offset + 2;
				tmp = BmtMsgUtil.getTwoByteByLittleEndianShortInt((short)goods.getyCoordinate());//拆分二个字节
				System.arraycopy(tmp, 0, data,offset, 2);
			}
		}
		return data;
	}

	/**
	 * 将类对象转换为字节数组
	 * @return
	 */
	public byte[] getBytes() {
		return valueOf(this);
	}
}
