/*
 * Empty grouping type for the sensor-state request constants, declaring no members of its own.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_GET_SENSOR_STATE$CONSTANT {

}
