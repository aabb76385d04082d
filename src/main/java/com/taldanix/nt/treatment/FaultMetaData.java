/*
 * Holds one fault's code, description, type, level and handling policy number as public mutable
 * fields, set together by the constructor and written out as a single comma-separated line by
 * toString.
 */
package com.taldanix.nt.treatment;

/**
 * 故障信息。
 *
 */
final class FaultMetaData {

    public int code;    // 故障号。
    public String desc; // 故障描述。
    public int type;    // 故障类型。
    public int level;   // 故障等级。
    public int policy;  // 故障处理策略。

    public FaultMetaData(int code, String desc, int type, int level, int policy) {
        this.code = code;
        this.desc = desc;
        this.type = type;
        this.level = level;
        this.policy = policy;
    }

    /**
     * 转为文本。
     *
     * @return
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The code field is labelled id in the text, so a code of 7 starts the output with id=7.
        builder.append("id=")
                .append(code)
                .append(", desc=")
                .append(desc)
                .append(", type")
                .append(type)
                .append(", level=")
                .append(level)
                .append(", policy=")
                .append(policy);
        return builder.toString();
    }
}
