/*
 * Converts between device error codes and internal codes offset by BmtErrorCode.BASE_CODE, and
 * looks up descriptions through FaultDef using the device code.
 */
package com.taldanix.nt.common.util;

import com.taldanix.nt.common.constant.BmtErrorCode;
import com.taldanix.nt.treatment.FaultDef;

public class BmtErrorCodeUtil {

    /**
     * 获取BMT系统内部的错误码：设备原始错误码加上 1500000 的偏移。
     */
    public static int getBmtErrorCode(int errorCode) {
        return BmtErrorCode.BASE_CODE + errorCode;
    }

    /**
     * 从BMT系统内部的错误码里，获得设备的原始错误码。
     */
    public static int getEnErr(int bmtErrorCode) {
        return bmtErrorCode - BmtErrorCode.BASE_CODE;
    }

    public static String getDescByEnErrorCode(int enErrorCode) {
        return FaultDef.getDesc(enErrorCode);
    }

    /**
     * The offset is removed before the lookup, so FaultDef always receives the device's own code
     * in both description methods.
     */
    public static String getDescByBmtErrorCode(int bmtErrorCode) {
        return FaultDef.getDesc(BmtErrorCodeUtil.getEnErr(bmtErrorCode));
    }
}
