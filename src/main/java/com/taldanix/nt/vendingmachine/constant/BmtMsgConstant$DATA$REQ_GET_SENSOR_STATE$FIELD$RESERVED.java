/*
 * One reserved byte at offset 0 makes up the whole sensor-state request data.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_GET_SENSOR_STATE$FIELD$RESERVED {
    int INDEX = 0;
    int LENGTH = 1;
}
