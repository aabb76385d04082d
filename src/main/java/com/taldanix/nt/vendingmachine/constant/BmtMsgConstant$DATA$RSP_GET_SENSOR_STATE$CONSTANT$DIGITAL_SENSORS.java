/*
 * Declares an interface with no members, so it contributes no constants.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$RSP_GET_SENSOR_STATE$CONSTANT$DIGITAL_SENSORS {

}
