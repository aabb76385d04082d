package com.taldanix.vendingcore;

import com.taldanix.nt.command.Command;
import com.taldanix.nt.command.ICallbackListener;
import com.taldanix.nt.command.Response;
import com.taldanix.nt.vendingmachine.model.RspOutGoods;

/**
 * Same handling as OutGoodsResultCallback, but registered for the status reply. It decodes and
 * discards, and always returns true.
 */
final class OutGoodsStatusCallback implements ICallbackListener {
	/**
	 * @see ICallbackListener#callback(Command)
	 */
	@Override
	public boolean callback(Command command) {
		final Response result = command.getResult();
		if (null != result) {
			RspOutGoods.valueOf(result.getData());
		}
		return true;
	}

}
