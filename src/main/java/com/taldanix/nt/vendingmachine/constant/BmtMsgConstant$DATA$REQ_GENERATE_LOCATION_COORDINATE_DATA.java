/*
 * Generate-location-coordinate data is one byte long, exactly covering the mode field at offset 0.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_GENERATE_LOCATION_COORDINATE_DATA {
    int DATA_LEN = 1;
}
