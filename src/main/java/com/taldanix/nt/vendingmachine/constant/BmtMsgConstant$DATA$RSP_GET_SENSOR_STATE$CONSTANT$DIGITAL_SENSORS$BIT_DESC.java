/*
 * Holds readable Chinese labels for the digital sensor bits of the sensor-state response, one
 * String per name DS_1 to DS_64. The names are the same as in the bit-index table, where DS_n is
 * bit n-1, so a bit position and its label can be paired by their shared name.
 */
package com.taldanix.nt.vendingmachine.constant;

public interface BmtMsgConstant$DATA$RSP_GET_SENSOR_STATE$CONSTANT$DIGITAL_SENSORS$BIT_DESC {
    /**
     * DS_1 to DS_4 label the left, right, lower and upper limit positions, DS_5 labels the outlet
     * position and DS_6 labels the metal sensor.
     */
    String DS_1                 = "左极限位置";
    String DS_2                 = "右极限位置";
    String DS_3                 = "下极限位置";
    String DS_4                 = "上极限位置";
    String DS_5                 = "出货口位置";
    String DS_6                 = "金属感应器";
    /**
     * An empty string marks a bit with no label, as for DS_7 to DS_16.
     */
    String DS_7                 = "";
    String DS_8                 = "";
    String DS_9                 = "";
    String DS_10                = "";
    String DS_11                = "";
    String DS_12                = "";
    String DS_13                = "";
    String DS_14                = "";
    String DS_15                = "";
    String DS_16                = "";
    /**
     * DS_17 labels whether the telescopic rod is back in place, DS_19 labels the slider's left
     * limit and DS_21 labels light detection.
     */
    String DS_17                = "伸缩杆是否归位";
    String DS_18                = "";
    String DS_19                = "滑块左极限位置";
    String DS_20                = "";
    String DS_21                = "光感检测";
    String DS_22                = "";
    String DS_23                = "";
    String DS_24                = "";
    String DS_25                = "";
    String DS_26                = "";
    String DS_27                = "";
    String DS_28                = "";
    String DS_29                = "";
    String DS_30                = "";
    String DS_31                = "";
    String DS_32                = "";
    /**
     * DS_33 to DS_40 cover the door lock (locked, open), the inner door (closed, open),
     * anti-pinch, and the outer door (open, closed, nearly closed), and DS_43 flags a hand
     * reaching in.
     */
    String DS_33                = "门锁锁上";
    String DS_34                = "门锁打开";
    String DS_35                = "内门关闭";
    String DS_36                = "内门打开";
    String DS_37                = "防夹手";
    String DS_38                = "外门打开";
    String DS_39                = "外门关闭";
    String DS_40                = "外门接近关闭";
    String DS_41                = "";
    String DS_42                = "";
    String DS_43                = "有手伸入";
    String DS_44                = "";
    String DS_45                = "";
    String DS_46                = "";
    String DS_47                = "";
    String DS_48                = "";
    String DS_49                = "";
    String DS_50                = "";
    String DS_51                = "";
    String DS_52                = "";
    String DS_53                = "";
    String DS_54                = "";
    String DS_55                = "";
    String DS_56                = "";
    String DS_57                = "";
    String DS_58                = "";
    String DS_59                = "";
    String DS_60                = "";
    String DS_61                = "";
    String DS_62                = "";
    String DS_63                = "";
    String DS_64                = "";
}
