/*
 * Light selector values 1 to 3 for the flash light, colored light and light box; value 0 is not
 * assigned here.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$REQ_LIGHT_CONTROL$CONSTANT$INDEX {
    int FLASH_LIGHT = 1;
    int COLORED_LIGHT = 2;
    int LIGHT_BOX = 3;
}
