package com.taldanix.nt.treatment;

/**
 * 故障处理策略的接口。
 *
 */
public interface IPolicy {

    /**
     * 执行故障处理策略的动作。
     */
    void doAction();
}
