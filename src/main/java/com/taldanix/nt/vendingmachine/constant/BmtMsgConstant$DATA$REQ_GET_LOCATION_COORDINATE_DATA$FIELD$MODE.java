/*
 * Mode byte at offset 0, one byte wide, in the get-location-coordinate request data.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_GET_LOCATION_COORDINATE_DATA$FIELD$MODE {
    int INDEX = 0;
    int LENGTH = 1;
}
