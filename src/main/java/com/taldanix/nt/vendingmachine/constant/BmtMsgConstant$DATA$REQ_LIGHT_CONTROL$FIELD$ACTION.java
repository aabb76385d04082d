/*
 * Light action byte at offset 1, one byte wide, directly after the light index byte.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_LIGHT_CONTROL$FIELD$ACTION {
    int INDEX = 1;
    int LENGTH = 1;
}
