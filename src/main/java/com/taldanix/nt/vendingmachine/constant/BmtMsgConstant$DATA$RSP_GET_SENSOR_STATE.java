/*
 * The payload length is 16, which equals the digital field (0–7) plus the analog field (8–15).
 */
package com.taldanix.nt.vendingmachine.constant;

/**
 * RSP_GET_SENSOR_STATE
 */
public interface BmtMsgConstant$DATA$RSP_GET_SENSOR_STATE {
    int RSP_GET_SENSOR_STATE_LENGTH = 16;
}
