/*
 * Defines fixed integer codes for the BMT range, each built as BASE_CODE plus an offset so that
 * every value lands between ERROR_CODE_MIN and ERROR_CODE_MAX. The codes fall into the groups
 * named by the section headers: outcomes of getting goods out, device states, then main board,
 * TCS1, AXiS, PUSH, DEVICE, OUTPUT and COMM faults, and one catch-all bug code. As interface
 * fields they are implicitly public static final compile-time constants. Java copies such values
 * into the classes that read them, so those classes must be recompiled when a value changes.
 */
package com.taldanix.nt.common.constant;

public interface BmtErrorCode {
	//BMT故障码在1500000~1599999之间
	final static int BASE_CODE = 1500000;
	
	/**
	 * ERROR_CODE_MIN equals BASE_CODE, so ERROR_CODE_NONE (1500000) and the state codes also pass
	 * a MIN..MAX check. Such a check shows that a value belongs to this range, not that it is a
	 * fault.
	 */
	final static int ERROR_CODE_MIN = 1500000; 
	/**
	 * The highest offset used is 20479 (ERROR_CODE_BUG, 1520479), so 1520480..1599999 stays
	 * unassigned but still inside the range.
	 */
	final static int ERROR_CODE_MAX = 1599999;	
	
	//-------- 出货故障码 --------
	final static int ERROR_CODE_NONE          = BASE_CODE + 0; 
	/**
	 * Offsets 1..3 give 1500001..1500003. ERROR_CODE_NONE, at offset 0, is the one value in this
	 * group that reports no failure.
	 */
	final static int ERROR_CODE_OUT_GOODS_FAILED = BASE_CODE + 1; 
	final static int ERROR_CODE_STOCK_SHORTAGE   = BASE_CODE + 2; 
	final static int ERROR_CODE_OUT_GOODS_TIME_OUT   = BASE_CODE + 3; 
	
	//-------- 设备状态码 --------
	final static int STATE_UNKONWN        = BASE_CODE + 10; 
	/**
	 * The state codes take offsets 10..15, between the outcome codes and the first fault group;
	 * for example STATE_FAULT = 1500015. They share the numeric range with faults, so a state
	 * value can only be told apart by comparing it with these constants.
	 */
	final static int STATE_STANDBY        = BASE_CODE + 11; 
	final static int STATE_ENERGY_SAVING  = BASE_CODE + 12; 
	final static int STATE_BORED_TIME     = BASE_CODE + 13; 
	final static int STATE_BUSY           = BASE_CODE + 14; 
	final static int STATE_FAULT          = BASE_CODE + 15; 	
	
	//-------- 主控板 --------
	final static int ERROR_CODE_EXCS_COMM_TIMEOUT       = BASE_CODE + 4609 ;  
	/**
	 * The three communication timeouts use offsets 4609..4611, which is 0x1201..0x1203 in hex.
	 * Each later group also starts at a hex offset ending in 01, such as 0x1301 (4865) for TCS1
	 * and 0x1401 (5121) for AXiS.
	 */
	final static int ERROR_CODE_MCS_COMM_TIMEOUT       = BASE_CODE + 4610 ; 
	final static int ERROR_CODE_PCS_COMM_TIMEOUT       = BASE_CODE + 4611 ; 
	
	//-------- TCS1 故障类型定义 --------
	final static int ERROR_CODE_SHUTTER_MOTOR_BROKEN = BASE_CODE + 4865 ;     // 备1 备2 开关/卸货电机 同时故障
	final static int ERROR_CODE_LOCK_MOTOR_BROKEN = BASE_CODE + 4866 ;        // 扣门电机断线          
	final static int ERROR_CODE_BAFFLE_MOTOR_BROKEN = BASE_CODE + 4867 ;      // 端门电机无法驱动        
	final static int ERROR_CODE_SHUTTER_MOTOR_JAMED = BASE_CODE + 4868 ;      // 开关/卸货电机堵转故障 
	final static int ERROR_CODE_LOCK_MOTOR_JAMED = BASE_CODE + 4869 ;         // 扣门电机堵转故障     
	final static int ERROR_CODE_BAFFLE_MOTOR_JAMED = BASE_CODE + 4870 ;       // 端门电机堵转故障       
	final static int ERROR_CODE_SHUTTER_OPEN_SENSOR_ABNORMAL = BASE_CODE + 4871 ;//开关/卸货检测开关未检测到信号 （开门）备1
	final static int ERROR_CODE_SHUTTER_CLOSE_SENSOR_ABNORMAL = BASE_CODE + 4872 ;//开关/卸货检测开关未检测到信号 （ 关门 ）备2
	final static int ERROR_CODE_LOCK_OPEN_SENSOR_ABNORMAL = BASE_CODE + 4873 ;   //扣门检测开关未检测到信号 （ 开门 ）
	final static int ERROR_CODE_LOCK_CLOSE_SENSOR_ABNORMAL = BASE_CODE + 4874 ;  //扣门检测开关未检测到信号 （ 关门 ）
	final static int ERROR_CODE_BAFFLE_OPEN_SENSOR_ABNORMAL = BASE_CODE + 4875 ; //端门检测开关未检测到信号 （ 开门 ）
	final static int ERROR_CODE_BAFFLE_CLOSE_SENSOR_ABNORMAL = BASE_CODE + 4876 ;//端门检测开关未检测到信号 （ 关门 ）
	final static int ERROR_CODE_SHUTTER_MOTOR_OC = BASE_CODE + 4877 ;           //电机驱动过流(短路)       备1
	final static int ERROR_CODE_LOCK_MOTOR_OC = BASE_CODE + 4878 ;              //电机驱动过流(短路)                  
	final static int ERROR_CODE_BAFFLE_MOTOR_OC = BASE_CODE + 4879 ;            //电机驱动过流(短路)                  
	final static int ERROR_CODE_SHUTTER_IR_SENSOR_ABNORMAL = BASE_CODE + 4880 ; //备1                             
	final static int ERROR_CODE_SHUTTER_BLOCKED_SENSOR_ABNORMAL = BASE_CODE + 4881 ; //备2                       
	/**
	 * The TCS1, TCS2 and TCS3 timeouts continue the TCS1 sequence directly after the sensor codes,
	 * at 4882..4884, giving 1504882..1504884.
	 */
	final static int ERROR_CODE_TCS1_COMM_TIMEOUT       = BASE_CODE + 4882 ;  
	final static int ERROR_CODE_TCS2_COMM_TIMEOUT       = BASE_CODE + 4883 ; 
	final static int ERROR_CODE_TCS3_COMM_TIMEOUT       = BASE_CODE + 4884 ; 	

	//-------- AXiS 故障类型定义 --------
	final static int ERROR_CODE_AX_MOTOR_BROKEN      = BASE_CODE + 5121 ;       //X轴电机断线
	/**
	 * Most X and Y codes come in adjacent pairs with X odd and Y even, such as 5123/5124 for jams.
	 * The limit-sensor codes 5129..5132 and the limit-jam codes 5135..5138 instead list both X
	 * limits before both Y limits.
	 */
	final static int ERROR_CODE_AY_MOTOR_BROKEN      = BASE_CODE + 5122 ;       //Y轴电机断线
	final static int ERROR_CODE_AX_MOTOR_JAMED       = BASE_CODE + 5123 ;       //X轴电机堵转故障
	final static int ERROR_CODE_AY_MOTOR_JAMED       = BASE_CODE + 5124 ;       //Y轴电机堵转故障
	final static int ERROR_CODE_AX_ENCODER_ABNORMAL  = BASE_CODE + 5125 ;       //X轴编码器异常
	final static int ERROR_CODE_AY_ENCODER_ABNORMAL  = BASE_CODE + 5126 ;       //Y轴编码器异常
	final static int ERROR_CODE_AX_INITIAL_POSITION  = BASE_CODE + 5127 ;       //X轴初始位丢失
	final static int ERROR_CODE_AY_INITIAL_POSITION  = BASE_CODE + 5128 ;       //Y轴初始位丢失
	final static int ERROR_CODE_AX_LEFT_LIMIT_SENSOR = BASE_CODE + 5129 ;       //X轴左限位异常
	final static int ERROR_CODE_AX_RIGHT_LIMIT_SENSOR= BASE_CODE + 5130 ;       //X轴右限位异常
	final static int ERROR_CODE_AY_TOP_LIMIT_SENSOR  = BASE_CODE + 5131 ;       //Y轴上限位异常  
	final static int ERROR_CODE_AY_BOTTOM_LIMIT_SENSOR=BASE_CODE + 5132 ;       //Y轴下限位异常  
	final static int ERROR_CODE_AX_MOTOR_OVER_CURRENTE = BASE_CODE + 5133 ;     //X轴电机过流    
	final static int ERROR_CODE_AY_MOTOR_OVER_CURRENTE = BASE_CODE + 5134 ;     //Y轴电机过流    
	final static int ERROR_CODE_AX_MOTOR_TRIG_LEFT_LIMIT = BASE_CODE + 5135 ;   //X轴电机左限位堵转
	final static int ERROR_CODE_AX_MOTOR_TRIG_RIGHT_LIMIT = BASE_CODE + 5136 ;  //X轴电机右限位堵转
	final static int ERROR_CODE_AY_MOTOR_TRIG_TOP_LIMIT = BASE_CODE + 5137 ;    //Y轴电机上限位堵转
	final static int ERROR_CODE_AY_MOTOR_TRIG_BOTTOM_LIMIT = BASE_CODE + 5138 ; //Y轴电机下限位堵转

	//-------- PUSH 故障类型定义 --------
	final static int ERROR_CODE_PUSH_BROKEN          = BASE_CODE + 5377 ;       //断线
	/**
	 * The PUSH codes run from 5377 to 5383, which is 0x1501..0x1507.
	 */
	final static int ERROR_CODE_PULL_BROKEN          = BASE_CODE + 5378 ;       //拉出无反应
	final static int ERROR_CODE_OUT_PUT              = BASE_CODE + 5379 ;       //已推出没回来
	final static int ERROR_CODE_OVER_CUR             = BASE_CODE + 5380 ;       //过流
	final static int ERROR_CODE_SENSOR_H             = BASE_CODE + 5381 ;       //水平传感器损坏
	final static int ERROR_CODE_SENSOR_V             = BASE_CODE + 5382 ;       //垂直传感器损坏
	final static int ERROR_CODE_SCALE_ABNORMAL       = BASE_CODE + 5383 ;       //重力感应备用，传感器异常

	//-------- DEVICE 故障类型定义 --------
	final static int ERROR_CODE_SYS_NOT_INIT     = BASE_CODE + 8705 ;      
	final static int ERROR_CODE_SYSTEM_BUSY      = BASE_CODE + 8706 ;       
	final static int ERROR_CODE_SYNC_TIMEOUT     = BASE_CODE + 8707 ;       
	final static int ERROR_CODE_SYSTEM_ERROR     = BASE_CODE + 8708 ; 
	/**
	 * The general device codes start at 8705. The EXCS, MCS and PCS sets repeat the same three
	 * suffixes at 8961, 9217 and 9473, each 256 above the previous one. For example, SYSTEM_BUSY
	 * is 8706, 8962, 9218 and 9474, which is 1508706 to 1509474 in total. PCS has no SYSTEM_ERROR
	 * counterpart.
	 */
	final static int ERROR_CODE_EXCS_SYS_NOT_INIT = BASE_CODE + 8961 ;  
	final static int ERROR_CODE_EXCS_SYSTEM_BUSY  = BASE_CODE + 8962 ;  
	final static int ERROR_CODE_EXCS_SYNC_TIMEOUT = BASE_CODE + 8963 ;
	final static int ERROR_CODE_MCS_SYS_NOT_INIT = BASE_CODE + 9217 ;   
	final static int ERROR_CODE_MCS_SYSTEM_BUSY  = BASE_CODE + 9218 ;  
	final static int ERROR_CODE_MCS_SYNC_TIMEOUT = BASE_CODE + 9219 ;
	final static int ERROR_CODE_PCS_SYS_NOT_INIT = BASE_CODE + 9473 ;  
	final static int ERROR_CODE_PCS_SYSTEM_BUSY  = BASE_CODE + 9474 ; 
	final static int ERROR_CODE_PCS_SYNC_TIMEOUT = BASE_CODE + 9475 ;
	
	//-------- OUTPUT 故障类型定义 --------
	final static int ERROR_CODE_THE_ADDR_NA              = BASE_CODE + 12801; //无效的地址命令
	final static int ERROR_CODE_SOMEONE_PICK_OUT_FAILED  = BASE_CODE + 12802; //被人为取出失败
	final static int ERROR_CODE_UNREACH_POP_POS          = BASE_CODE + 12803; //无法到达弹出点
	final static int ERROR_CODE_TAKE_OUT_TIMEOUT         = BASE_CODE + 12804; //超时未取货
	final static int ERROR_CODE_BAFFLE_OPEN_FAILED       = BASE_CODE + 12805; //端门无法打开
	final static int ERROR_CODE_BAFFLE_CLOSE_FAILED      = BASE_CODE + 12806; //端门无法关闭
	final static int ERROR_CODE_SHUTTER_OPEN_FAILED      = BASE_CODE + 12807; //卸货无法打开
	final static int ERROR_CODE_SHUTTER_CLOSE_FAILED     = BASE_CODE + 12808; //卸货无法关闭
	final static int ERROR_CODE_THE_ADDR_UNINITIALIZED = BASE_CODE + 12809;//地址未初始化

	/**
	 * This code follows THE_ADDR_UNINITIALIZED at offset 12810, which gives 1512810. The
	 * parentheses leave the value unchanged.
	 */
	final static int ERROR_CODE_GO_TO_ADDR_FAILD = (BASE_CODE + 12810);//无效坐标 送货输出错误
	
	//-------- COMM 故障类型定义 --------
	final static int ERROR_CODE_CMD_NOT_SUPPORT        = BASE_CODE + 16897;
	final static int ERROR_CODE_CMD_PARA_NOT_SUPPORT   = BASE_CODE + 16898;
	/**
	 * DATA_LEN_WRONG jumps to 16905, so 16899..16904 are unused. The EXCS, MCS and PCS command
	 * codes again step by 256 from 16897, to 17153, 17409 and 17665, and each is paired with a
	 * PARA code one above it.
	 */
	final static int ERROR_CODE_CMD_DATA_LEN_WRONG     = BASE_CODE + 16905;
	final static int ERROR_CODE_EXCS_CMD_NOT_SUPPORT   = BASE_CODE + 17153;
	final static int ERROR_CODE_EXCS_CMD_PARA_NOT_SUPPORT = BASE_CODE + 17154;
	final static int ERROR_CODE_MCS_CMD_NOT_SUPPORT   = BASE_CODE + 17409;
	final static int ERROR_CODE_MCS_CMD_PARA_NOT_SUPPORT = BASE_CODE + 17410;
	final static int ERROR_CODE_PCS_CMD_NOT_SUPPORT   = BASE_CODE + 17665;
	final static int ERROR_CODE_PCS_CMD_PARA_NOT_SUPPORT = BASE_CODE + 17666;
	
	//-------- BUG故障码 --------
	final static int ERROR_CODE_BUG                          = BASE_CODE + 20479;
}
