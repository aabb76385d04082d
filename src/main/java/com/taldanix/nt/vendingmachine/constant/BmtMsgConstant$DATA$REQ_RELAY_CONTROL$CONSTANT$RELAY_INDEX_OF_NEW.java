package com.taldanix.nt.vendingmachine.constant;

/**
 * 新控制板
 */
public interface BmtMsgConstant$DATA$REQ_RELAY_CONTROL$CONSTANT$RELAY_INDEX_OF_NEW {

    /**
     * 电子锁
     */
    int ELECTRONIC_LOCKS = 0;
    /**
     * 压缩机
     */
    int COMPRESSOR = 1;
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
     * 防霜玻璃
     */
    int HEATED_GLASS = 7;
}
