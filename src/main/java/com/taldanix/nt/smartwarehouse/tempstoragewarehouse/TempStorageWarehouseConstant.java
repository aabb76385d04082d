/*
 * Holds the byte layout of the pickup door messages. For each request and reply it gives the total
 * body length, the start index and length of each field, and the known constant values. The Req
 * and Rsp classes index into these nested interfaces when they encode or decode, so changing an
 * index or length here changes the byte format those classes read and write.
 */
package com.taldanix.nt.smartwarehouse.tempstoragewarehouse;

/**
 * 恒温仓通信协议属性配置
 */
public interface TempStorageWarehouseConstant {
	public interface DATA {
		// 取物门控制请求
		public interface REQ_PICK_UP_DOOR_CONTROL {
			// 请求数据长度
			int LENTH = 1;

			// 请求数据中各个字段
			public interface FIELD {
				public interface ACTION {
					/**
					 * The one-byte request body consists only of this action byte at offset 0.
					 */
					int INDEX = 0;
					int LENGTH = 1;
				}
			}

			// 请求数据中各个字段的常量值
			public interface CONSTANT {
				public interface ACTION {
					// OPEN Door(0x00)
					byte OPEN_DOOR = 0x00;
					// CLOSE Door(0x01)
					byte CLOSE_DOOR = 0x01;
					// CLOSE Door without grating detection(0x02)
					byte CLOSE_DOOR_WITHOUT_GRATING_DETECTION = 0x02;
					// CLOSE Door by Force(0x03)
					byte CLOSE_DOOR_BY_FORCE = 0x03;
				}
			}
		}

		// 取物门控制应答
		public interface RSP_PICK_UP_DOOR_CONTROL {
			// 应答数据长度
			int LENGTH = 3;

			// 应答数据中各个字段
			public interface FIELD {
				/**
				 * Reply layout: bytes 0 and 1 hold the error code and byte 2 holds mchSta; the two
				 * field lengths sum to LENGTH.
				 */
				public interface ERR_CODE {
					int INDEX = 0;
					int LENGTH = 2;
				}

				public interface MCH_STA {
					int INDEX = 2;
					int LENGTH = 1;
				}
			}

			// 应答数据中各个字段的常量值
			public interface CONSTANT {
				// ERR_CODE字段常量值
				public interface ERR_CODE {

				}

				// MCH_STA字段常量值
				public interface MCH_STA {

				}
			}
		}

		// 取物门传感器状态查询请求
		public interface REQ_GET_PICKUP_DOOR_SENSOR_STATUS {
			// 请求数据长度
			int LENTH = 1;

			// 请求数据中各个字段
			public interface FIELD {
				public interface RESERVE {
					int INDEX = 0;
					int LENGTH = 1;
				}
			}

			// 请求数据中各个字段的常量值
			public interface CONSTANT {
				// RESERVE字段常量值
				public interface RESERVE {
					byte DEFAULT_VALUE = 0x00;
				}
			}

		}

		// 取物门传感器状态查询请求应答
		public interface RSP_GET_PICKUP_DOOR_SENSOR_STATUS {
			// 应答数据长度
			int LENGTH = 3;

			// 应答数据中各个字段
			public interface FIELD {
				/**
				 * Same three-byte shape as the control reply, with the sensor bytes in place of
				 * the error code.
				 */
				public interface DIGITAL_SENSORS {
					int INDEX = 0;
					int LENGTH = 2;
				}

				public interface MCH_STA {
					int INDEX = 2;
					int LENGTH = 1;
				}
			}

			// 应答数据中各个字段的常量值
			public interface CONSTANT {
				// DIGITAL_SENSORS字段常量值
				public interface DIGITAL_SENSORS {

				}

				// MCH_STA字段常量值
				public interface MCH_STA {

				}
			}
		}
	}
}
