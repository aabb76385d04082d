/*
 * Maps each digital sensor name DS_n to bit position n-1, so DS_1 is bit 0 and DS_64 is bit 63.
 * These 64 positions exactly fill the 8-byte digital-sensor field of the sensor-state response,
 * since 8 × 8 = 64 bits.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$RSP_GET_SENSOR_STATE$CONSTANT$DIGITAL_SENSORS$BIT_INDEX {
    int DS_1 = 0;
    int DS_2 = 1;
    int DS_3 = 2;
    int DS_4 = 3;
    int DS_5 = 4;
    int DS_6 = 5;
    int DS_7 = 6;
    int DS_8 = 7;
    int DS_9 = 8;
    int DS_10 = 9;
    int DS_11 = 10;
    int DS_12 = 11;
    int DS_13 = 12;
    int DS_14 = 13;
    int DS_15 = 14;
    int DS_16 = 15;
    int DS_17 = 16;
    int DS_18 = 17;
    int DS_19 = 18;
    int DS_20 = 19;
    int DS_21 = 20;
    int DS_22 = 21;
    int DS_23 = 22;
    int DS_24 = 23;
    int DS_25 = 24;
    int DS_26 = 25;
    int DS_27 = 26;
    int DS_28 = 27;
    int DS_29 = 28;
    int DS_30 = 29;
    int DS_31 = 30;
    int DS_32 = 31;
    int DS_33 = 32;
    int DS_34 = 33;
    int DS_35 = 34;
    int DS_36 = 35;
    int DS_37 = 36;
    int DS_38 = 37;
    int DS_39 = 38;
    int DS_40 = 39;
    int DS_41 = 40;
    int DS_42 = 41;
    int DS_43 = 42;
    int DS_44 = 43;
    int DS_45 = 44;
    int DS_46 = 45;
    int DS_47 = 46;
    int DS_48 = 47;
    int DS_49 = 48;
    int DS_50 = 49;
    int DS_51 = 50;
    int DS_52 = 51;
    int DS_53 = 52;
    int DS_54 = 53;
    int DS_55 = 54;
    int DS_56 = 55;
    int DS_57 = 56;
    int DS_58 = 57;
    int DS_59 = 58;
    int DS_60 = 59;
    int DS_61 = 60;
    int DS_62 = 61;
    int DS_63 = 62;
    /**
     * DS_64 is the last position, so adding a 65th name would need a field longer than 8 bytes.
     */
    int DS_64 = 63;
}
