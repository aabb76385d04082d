/*
 * Analog sensor data occupies offset 8, width 8, which is positions 8 to 15 of the 16-long
 * payload.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$RSP_GET_SENSOR_STATE$FIELD$ANALOGY_SENSORS {
    int INDEX   = 8;
    int LENGTH  = 8;
}
