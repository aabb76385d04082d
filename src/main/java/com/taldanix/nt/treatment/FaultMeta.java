/*
 * Holds the fixed description of one fault code: its text, type, level and policy id, which
 * FaultState exposes and Maintainer uses to choose notification and handling.
 */
package com.taldanix.nt.treatment;

/**
 * 描述故障的元数据
 */
class FaultMeta {
    public int code;
    public String desc;
    public int type;
    public int level;
    public int policy;

    public FaultMeta(int fault, String desc, int type, int level, int policy){
        this.code = fault;
        this.desc = desc;
        this.type = type;
        this.level = level;
        this.policy = policy;
    }

    @Override
    public String toString(){
        return "id=" + code + ", desc=" + desc + ", type" + type + ", level=" + level + ", policy=" + policy;
    }
}
