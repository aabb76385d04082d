/*
 * The length is 7, which covers the error code (2), status (1), distance X (2) and distance Y (2).
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$RSP_GO_TO_ORIGIN {
    int RSP_GO_TO_ORIGIN_LENGTH = 7;
}
