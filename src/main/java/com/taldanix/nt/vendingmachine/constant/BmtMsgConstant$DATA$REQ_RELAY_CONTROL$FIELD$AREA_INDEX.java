/*
 * Area index at offset 0 opens the five-byte relay-control data.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_RELAY_CONTROL$FIELD$AREA_INDEX {
    /**
     * 货叉区域序号
     */
    int INDEX = 0;
    int LENGTH = 1;
}
