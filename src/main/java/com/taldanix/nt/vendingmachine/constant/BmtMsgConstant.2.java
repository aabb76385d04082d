package com.taldanix.nt.vendingmachine.constant;

/**
 * Shared serial and byte-packing constants; the shift widths are multiples of eight bits.
 */
public interface BmtMsgConstant {
    /**
     * Serial line speed in bits per second.
     */
    int BAUD_RATE = 115200;
    /**
     * Masks a value to its low byte, 0 to 255.
     */
    int BYTE_MASK = 0xFF;
    int BYTE_LENGTH = 8;
    int TWO_BYTE_LENGTH = 16;
    /**
     * Shifting by 24 brings the highest byte of an int down to the low byte.
     */
    int THREE_BYTE_LENGTH = 24;
}
