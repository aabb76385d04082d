/*
 * Sensor-state request data length of one, equal to the single reserved byte it carries.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_GET_SENSOR_STATE {
    int REQ_GET_SENSOR_STATE_LENGTH = 1;
}
