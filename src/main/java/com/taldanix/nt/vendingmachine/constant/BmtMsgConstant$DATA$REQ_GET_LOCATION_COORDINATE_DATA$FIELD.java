/*
 * Empty grouping type for the get-location-coordinate request field layouts, with no members
 * declared.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_GET_LOCATION_COORDINATE_DATA$FIELD {

}
