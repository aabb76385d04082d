/*
 * Parses the three-byte response to the pickup door sensor status request into two digital sensor
 * bytes and a state byte. valueOf is the only parsing path: on null, empty or wrong-length data it
 * logs and returns null, otherwise it copies each field by the offsets in TempWarehouseConstant.
 */
package com.taldanix.nt.smartwarehouse.tempwarehouse;

import com.taldanix.nt.sys.Logger;

/**
 * 获取取货门传感器状态响应
 *
 */
public class RspGetPickupDoorSensorStatus {
	
	private static final String TAG = "RspGetPickupDoorSensorStatus";
	
	/**
	 * Preallocated to the field length so valueOf can copy straight into it; setDigitalSensors
	 * replaces the array itself.
	 */
	private byte[] digitalSensors=new byte[TempWarehouseConstant.DATA.RSP_GET_PICKUP_DOOR_SENSOR_STATUS.FIELD.DIGITAL_SENSORS.LENGTH];
	private byte mchSta;
	
	

	public byte[] getDigitalSensors() {
		return digitalSensors;
	}

	public void setDigitalSensors(byte[] digitalSensors) {
		this.digitalSensors = digitalSensors;
	}

	public byte getMchSta() {
		return mchSta;
	}

	public void setMchSta(byte mchSta) {
		this.mchSta = mchSta;
	}

	public RspGetPickupDoorSensorStatus() {
		super();
	}

	public static RspGetPickupDoorSensorStatus valueOf(byte[] data){
		RspGetPickupDoorSensorStatus result=null;
		
		if(null==data||data.length<=0){
			Logger.sLogger4Machine.info(TAG, "RspGetPickupDoorSensorStatus valueOf(byte[] data)  null==data||data.length<=0");
		}else{
			int dataLength=data.length;
			// Only an exact length of 3 is accepted; for example 4 bytes logs a message ending
			// ":4!=3" and returns null.
			if(dataLength!=TempWarehouseConstant.DATA.RSP_GET_PICKUP_DOOR_SENSOR_STATUS.LENGTH){
				StringBuilder sBuilder=new StringBuilder();
				sBuilder.append("dataLength!=");
				sBuilder.append("TempWarehouseConstant.DATA.RSP_GET_PICKUP_DOOR_SENSOR_STATUS.LENGTH");
				sBuilder.append(":").append(dataLength);
				sBuilder.append("!=").append(TempWarehouseConstant.DATA.RSP_GET_PICKUP_DOOR_SENSOR_STATUS.LENGTH);
				
				Logger.sLogger4Machine.info(TAG, sBuilder.toString());
			}else{
				result=new RspGetPickupDoorSensorStatus();
				// Bytes 0 and 1 go into the sensor array, then byte 2 becomes the state.
				System.arraycopy(data, 
						TempWarehouseConstant.DATA.RSP_GET_PICKUP_DOOR_SENSOR_STATUS.FIELD.DIGITAL_SENSORS.INDEX, 
						result.getDigitalSensors(), 0, 
						TempWarehouseConstant.DATA.RSP_GET_PICKUP_DOOR_SENSOR_STATUS.FIELD.DIGITAL_SENSORS.LENGTH);
				
				result.setMchSta(data[TempWarehouseConstant.DATA.RSP_GET_PICKUP_DOOR_SENSOR_STATUS.FIELD.MCH_STA.INDEX]);
			}
		}
		
		return result;
	}
	

}
