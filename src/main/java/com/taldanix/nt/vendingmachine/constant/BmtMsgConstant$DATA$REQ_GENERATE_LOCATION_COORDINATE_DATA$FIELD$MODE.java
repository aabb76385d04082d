/*
 * Mode byte at offset 0, one byte wide, the only field in the one-byte
 * generate-location-coordinate data.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_GENERATE_LOCATION_COORDINATE_DATA$FIELD$MODE {
    int INDEX = 0;
    int LENGTH = 1;
}
