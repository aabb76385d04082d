/*
 * Relay selector codes 0 to 7 for the relay-control relay index byte, with 0 reserved; codes 2 to
 * 6 match RELAY_INDEX_OF_NEW, but the lock and compressor use different numbers there.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_RELAY_CONTROL$CONSTANT$RELAY_INDEX {
    /**
     * Reserved
     */
    int RESERVED = 0;
    /**
     * 电子锁
     */
    int ELECTRONIC_LOCKS = 1;
    /**
     * 脚踏泵
     */
    int GATING = 2;
    /**
     * 电动车
     */
    int CAR = 3;
    /**
     * 一体机
     */
    int ONE_MACHINE = 4;
    /**
     * LED
     */
    int LED = 5;
    /**
     * 风扇
     */
    int FAN = 6;
    /**
     * 压缩机
     */
    int COMPRESSOR = 7;
}
