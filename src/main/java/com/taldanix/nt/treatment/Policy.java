/*
 * Abstract IPolicy base that only holds the bound Machine; getMachine returns null until
 * setMachine is called.
 */
package com.taldanix.nt.treatment;

import com.taldanix.nt.machine.Machine;

/**
 * 故障处理策略的基类，策略在其绑定的机器上执行动作。
 */
public abstract class Policy implements IPolicy {

    private Machine machine;

    public Policy() {
    }

    public void setMachine(Machine machine) {
        this.machine = machine;
    }

    public Machine getMachine() {
        return machine;
    }
}
