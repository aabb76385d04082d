package com.taldanix.nt.vendingmachine.constant;

/**
 * RSP_OPEN_THE_DOOR
 */
public interface BmtMsgConstant$DATA$RSP_OPEN_THE_DOOR {

    /**
     * response payload length
     */
    int RSP_OPEN_THE_DOOR_LENGTH = 8;
}
