package com.taldanix.vendingcore;

import com.taldanix.nt.command.Command;
import com.taldanix.nt.command.ICallbackListener;
import com.taldanix.nt.command.Response;
import com.taldanix.nt.vendingmachine.model.RspOutGoods;

/**
 * Decodes the out-goods reply whenever a result exists, on completion and on error alike. The
 * decoded object is discarded, and true is always returned.
 */
final class OutGoodsResultCallback implements ICallbackListener {
	/**
	 * @see ICallbackListener#callback(Command)
	 */
	@Override
	public boolean callback(Command command) {

		final Response result = command.getResult();

		if (null != result) {
			// The return value is ignored, so this call has an effect only through whatever
			// valueOf itself does.
			RspOutGoods.valueOf(result.getData());
		}
		return true;
	}

}
