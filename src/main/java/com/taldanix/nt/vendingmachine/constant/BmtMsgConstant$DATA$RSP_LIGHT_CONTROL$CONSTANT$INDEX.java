/*
 * Light selector codes: 1 is the flash light, 2 is the coloured light and 3 is the light box.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$RSP_LIGHT_CONTROL$CONSTANT$INDEX {
    int FLASH_LIGHT = 1;

    int COLORED_LIGHT = 2;

    int LIGHT_BOX = 3;
}
