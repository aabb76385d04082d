package com.taldanix.nt.machine;

import com.taldanix.nt.treatment.FaultState;

/**
 * @description: 设备状态改变回调函数
 */
public interface StateChangeListener {

    /**
     * 正常状态
     */
    void onRecover();

    /**
     * 状态改变
     */
    void onChange(int state);

    /**
     * 致命故障状态：
     */
    void onFatal(FaultState faultState);

    /**
     * 需要立即维修：
     */
    void onError(FaultState faultState);

    /**
     * 警告：可运行
     */
    void onWarn(FaultState faultState);
}
