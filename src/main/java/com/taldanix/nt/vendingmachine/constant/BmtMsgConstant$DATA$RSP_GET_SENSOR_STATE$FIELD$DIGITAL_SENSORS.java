/*
 * Digital sensor bits occupy offset 0, width 8, which is positions 0 to 7, holding 64 bits.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$RSP_GET_SENSOR_STATE$FIELD$DIGITAL_SENSORS {
    int INDEX   = 0;
    int LENGTH  = 8;
}
