/*
 * Decodes the three-byte reply to the pickup door sensor status query into a two-byte digital
 * sensor block and a single mchSta byte. valueOf is the only code that fills these fields from
 * received data. It checks the length first, and it logs and returns null when the input is null,
 * empty or of any size other than the protocol length.
 */
package com.taldanix.nt.smartwarehouse.tempstoragewarehouse;

import com.taldanix.nt.sys.Logger;

/**
 * 取物门传感器状态查询请求应答数据结构
 */
public class RspGetPickupDoorSensorStatus {
	private static final String TAG = "RspGetPickupDoorSensorStatus";
	/**
	 * The array is sized from the field length so that valueOf can copy into it directly.
	 */
	private byte[] digitalSensors = new byte[TempStorageWarehouseConstant.DATA.RSP_GET_PICKUP_DOOR_SENSOR_STATUS.FIELD.DIGITAL_SENSORS.LENGTH];
	private byte mchSta;

	/**
	 * @return the digitalSensors
	 */
	public byte[] getDigitalSensors() {
		return digitalSensors;
	}

	/**
	 * @param digitalSensors
	 *            the digitalSensors to set
	 */
	public void setDigitalSensors(byte[] digitalSensors) {
		this.digitalSensors = digitalSensors;
	}

	/**
	 * @return the mchSta
	 */
	public byte getMchSta() {
		return mchSta;
	}

	/**
	 * @param mchSta
	 *            the mchSta to set
	 */
	public void setMchSta(byte mchSta) {
		this.mchSta = mchSta;
	}

	public static RspGetPickupDoorSensorStatus valueOf(byte[] data) {
		RspGetPickupDoorSensorStatus instance = null;
		int dataLength = 0;

		if (null != data && (dataLength = data.length) > 0) {
			// The length must match exactly: a 4-byte or 2-byte reply is rejected, not truncated
			// or padded.
			if (dataLength != TempStorageWarehouseConstant.DATA.RSP_GET_PICKUP_DOOR_SENSOR_STATUS.LENGTH) {
				Logger.sLogger4Machine.info(TAG,
						"dataLength!=TempStorageWarehouseConstant.DATA.RSP_GET_PICKUP_DOOR_SENSOR_STATUS.LENGTH:" + dataLength + "!=" + TempStorageWarehouseConstant.DATA.RSP_GET_PICKUP_DOOR_SENSOR_STATUS.LENGTH);
			} else {
				instance = new RspGetPickupDoorSensorStatus();

				// Bytes 0 and 1 go to digitalSensors, and byte 2 becomes mchSta.
				System.arraycopy(data, TempStorageWarehouseConstant.DATA.RSP_GET_PICKUP_DOOR_SENSOR_STATUS.FIELD.DIGITAL_SENSORS.INDEX, instance.digitalSensors, 0,
						TempStorageWarehouseConstant.DATA.RSP_GET_PICKUP_DOOR_SENSOR_STATUS.FIELD.DIGITAL_SENSORS.LENGTH);
				instance.setMchSta(data[TempStorageWarehouseConstant.DATA.RSP_GET_PICKUP_DOOR_SENSOR_STATUS.FIELD.MCH_STA.INDEX]);
			}
		} else {
			Logger.sLogger4Machine.info(TAG, "RspGetPickupDoorSensorStatus valueOf(byte[] data)  null==data||data.length<=0");
		}

		return instance;
	}
}
