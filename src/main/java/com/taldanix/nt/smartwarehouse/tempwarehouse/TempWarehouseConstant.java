/*
 * Defines the byte layouts of the temp warehouse pickup door messages as nested interfaces. Each
 * request and response has a total length, a FIELD group giving every field's byte INDEX and
 * LENGTH, and a CONSTANT group for known values. The request classes write their arrays at these
 * offsets and the response classes read from them, so changing a number here moves fields on both
 * sides.
 */
package com.taldanix.nt.smartwarehouse.tempwarehouse;

/**
 * 暂存库常量定义
 *
 */
public interface TempWarehouseConstant {
	
	public interface DATA{
		//获取取货门传感器状态请求
		public interface REQ_GET_PICKUP_DOOR_SENSOR_STATUS{
			//发送的总长度
			public static final int LENTH=1;
			
			/**
			 * The single reserve byte at offset 0 fills the whole one-byte request.
			 */
			public interface FIELD{
				public interface RESERVE{
					public static final int INDEX=0;
					public static final int LENGTH=1;
				}
			}
			
			public interface CONSTANT{
				public interface RESERVE{
					public static final byte DEFAULT_VALUE=0x00;
				}
			}
		}
		
		//通知暂存仓收到取货门传感器状态响应
		
		public interface RSP_GET_PICKUP_DOOR_SENSOR_STATUS{
			//返回的总长度
			public static final int LENGTH=3;
			
			/**
			 * Fields are packed back to back: the sensors take bytes 0 and 1 and the state takes
			 * byte 2, which adds up to LENGTH 3.
			 */
			public interface FIELD{
				public interface DIGITAL_SENSORS{
					public static final int INDEX=0;
					public static final int LENGTH=2;
				}
				public interface MCH_STA{
					public static final int INDEX=2;
					public static final int LENGTH=1;
				}
			}
			public interface CONSTANT{
				//传感器状态的取值
				public interface DIGITAL_SENSORS{
					
				}
				public interface MCH_STA{
				}
				
			}
		}
		//取货门控制请求
		public interface REQ_PICK_UP_DOOR_CONTROL{
			//发送的总长度
			public static final int LENTH=1;
			
			public interface FIELD{
				public interface ACTION{
					public static final int INDEX=0;
					public static final int LENGTH=1;
				}
			}
			
			public interface CONSTANT{
				//动作控制值
				public interface ACTION{
					/**
					 * OPEN_DOOR and CLOSE_DOOR are the two values the boolean constructor of
					 * ReqPickUpDoorControl can pick; the other two are sent only when passed as
					 * raw bytes.
					 */
					public static final byte OPEN_DOOR=0X00;
					public static final byte CLOSE_DOOR=0X01;
					public static final byte CLOSE_DOOR_WITHOUT_GRATING_DETECTION=0X02;
					public static final byte CLOSE_DOOR_BY_FORCE=0X03;
				}
			}
			
		}
		//通知暂存仓收到取货门控制响应
		
		public interface RSP_PICK_UP_DOOR_CONTROL{
			//返回的总长度
			public static final int LENGTH=3;
			
			/**
			 * Uses the same packing as the sensor response: the error code takes bytes 0 and 1 and
			 * the state takes byte 2, for a total of 3.
			 */
			public interface FIELD{
				public interface ERR_CODE{
					public static final int INDEX=0;
					public static final int LENGTH=2;
				}
				public interface MCH_STA{
					public static final int INDEX=2;
					public static final int LENGTH=1;
				}
			}
			public interface CONSTANT{
				//错误码
				public interface ERR_CODE{
					
				}
				public interface MCH_STA{
					
				}
				
			}
		}
		
	}	
}
