/*
 * Mode byte values for the generate-location-coordinate request: normal scan is 0 and temporary
 * scan is 1.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_GENERATE_LOCATION_COORDINATE_DATA$CONSTANT$MODE {
    int NORMAL_SCAN = 0;
    int TEMP_SCAN = 1;
}
