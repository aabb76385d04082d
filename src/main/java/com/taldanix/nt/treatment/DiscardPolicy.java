/*
 * Handles a fault by doing nothing, so it is dropped.
 */
package com.taldanix.nt.treatment;

/**
 * 丢弃策略。
 *
 */
public class DiscardPolicy extends Policy {
    @Override
    public void doAction() {
        // 什么都不做。
    }
}
