/*
 * Mode byte values for the get-location-coordinate request, the same 0 and 1 codes the generate
 * request uses.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_GET_LOCATION_COORDINATE_DATA$CONSTANT$MODE {
    int NORMAL_SCAN = 0;
    int TEMP_SCAN = 1;
}
