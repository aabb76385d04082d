package com.taldanix.nt.command;

import com.taldanix.nt.machine.Machine;
import com.taldanix.nt.sys.Tools;

import java.util.List;

/** 命令相关的工具类
  * @see CommandDef */
public class CommandUtil {
    
    /** 提取命令最终的结果状态码 @param data 包含了命令最终状态的数据包 @return 状态码 0：无错误 */
    public static int checkResultState(byte[] data) {
        int err = 0;
        // The low two bits of byte 2 give the frame kind: 3 is Attention, 1 or 2 is Response, and
        // 2 carries an error.
        byte func = (byte)(data[2] & 0x03);
        
        if (func == 0x02) // 状态包里有错误时，取出错误码
            err = Tools.byteToInt16(data[6], data[5]);
        return err;
    }
    
    /** 产生一个代表操作的命令功能功能号 @param func 原始命令功能号 @param attr 命令功能属性 @param type 命令功能类型 @return 变换后的命令功能号 */
    public static byte createFuncID(byte func, byte attr, byte type) {
        return (byte)(func | attr | type);
    }
    
    /** 根据命令功能号与命令数据内容，创建下位能够识别的命令 @param func 命令功能号 @param id 命令号 @param data 命令数据内容 @return 下位能够识别的命令数据包 */
    public static byte[] createCommandCode(byte func, byte id, byte[] data) {
        if (data == null)
            data = new byte[]{0x00}; //如果命令没有参数，命令的数据位为 0
        
		// Layout: header, SN, func, id, length, payload, and 2 more bytes; CRC is assumed to fill
		// the last two. A 3-byte payload gives a 10-byte frame.
		byte[] cmdCode = new byte[7 + data.length];
        
		cmdCode[0] = (byte)0xF0;
    	// The SN byte is sent as 0 here, and the id argument goes in byte 3.
    	cmdCode[1] = 0;
		cmdCode[2] = createFuncID(func, (byte)0, (byte)0);
		cmdCode[3] = id;
		cmdCode[4] = (byte)data.length;
		
		System.arraycopy(data, 0, cmdCode, 5, data.length);
		
		Tools.addCRC(cmdCode);
        return cmdCode;
    }
    
    /** 命令代码数据包中取出命令功能号 @param data 命令数据包 @return 数据包中功能号字段的实值 */
    public static byte getFuncCode(byte[] data) { return data[2]; }
    
    /** 命令代码数据包中取出命令编号 @param data 命令数据包 @return 数据包中编号字段的实值 */
    public static byte getCmdSN(byte[] data) { return data[1]; }
    
    /** 从命令代码中取出的命令序号值 @param data 命令数据包 @return 数据包中序号字段的实值 */
    public static byte getCmdID(byte[] data) { return data[3]; }
    
    /** 根据命令数据类型，得到该类型命令中，除命令参数实际数据部分，其余固定长度部分长度 @param func 命令功能号 @return 命令除参数实际数据部分，其余固定长度部分长度 */
    public static int getFixLength(byte func) {
        return CommandDef.FIX_LENGTH;
    }
    
    /** 命令在数组中的数据内容长度值下标 @param func 命令功能号 @return 数据包中内容长度字段下标 */
    public static int getLenIndex(byte func) {
        return CommandDef.LEN_INDEX;
    }
    
    /** 获取命令携带内容数据长度 @param data 命令数据包 @return 数据包中内容长度字段值*/
    public static int getDataLength(byte[] data) {
        // A length byte of 0 marks a merged frame whose payload does not fit; the length is then
        // taken from the array size minus 7. The byte is read unsigned, so lengths 128 to 255 stay
        // positive.
        int length = data[4] & 0xFF;
        if (length == 0)
            length = data.length - getFixLength((byte)0x01);
        return length;
    }
    
    /** 在命令数组中提取出命令的实际数据部分（实际数据即参数数据） @param data 命令数据包 @return 数据包中命令参数的实值 */
    public static byte[] getData(byte[] data) {
    	int len = getDataLength(data);
    	
    	byte[] realData = new byte[len];
    	System.arraycopy(data, 5, realData, 0, len);
    	return realData;
    }
    
    /** 判断数据是否是一条完整的命令 @param data 数据包 @return 符合命令要求返回 true 否则 false */
    public static boolean isCommand(byte[] data) {
    	if (data[0] != (byte)0xF0)
    		return false;
    	// The frame kind is read from byte 2, as in the other checks.
    	if ((data[2] & 0x03) != 0)
			return false;
    	return true;
    }
    
    /** 判断数据是否是回复（Attention）型数据 @param data 数据包 @return 是回复数据返回 true 否则 false */
    public static boolean isAttention(byte[] data) {
    	if (data[0] != (byte)0xF0)
    		return false;
    	if ((data[2] & 0x03) != 3)
	    	return false;
    	return true;
    }
    
    /** 判断一组数据是否是一组命令的响应完成或中间数据，因执行命令有分包的可能，故将对所有有效响应类型的数据进行验证 @param data 数据包 @return 结合命令响应的数据要求通过返回true，不通过则返回false */
    public static boolean isResponse(byte[] data) {
    	if (data[0] != (byte)0xF0)
    		return false;
		byte func = (byte)(data[2] & 0x03);
		if (func == 0 || func == 3)
	    	return false;
    	return true;
    }
    
    /** 判断一组数据是否是一条命令的响应已完成的数据 @param data 数据包 @return 结合命令完成的响应数据的结构的返回 true 否则 false */
    public static boolean isLastFrame(byte[] data) {
    	if (!isResponse(data))
    	    return false;
    	// Bits 2 and 3 of byte 2 mark continuation: attr 4 or 8 means more frames follow, and 0 or
    	// 12 is final.
    	byte attr = (byte)(data[2] & 0x0C);
    	if (attr == 4 || attr == 8)
    	    return false;
    	return true;
    }
    
    /** 对收到的数据拆分成单条命令的数据帧，并放在一个对象中返回 @param rawData 下位机已上传的原始数据 @return 多帧列表对象 */
    public static List splitDataFrame(byte[] rawData) {
    	List frames = new DataFrameList();
    	
    	int from = -1;
    	int L = rawData.length;
    	for (int i=0; i < L; ++i) {
    	    // Splits before every 0xF0, so a 0xF0 byte inside a payload also starts a new frame.
    	    if (rawData[i] == (byte)0xF0) {
    	        if (from != -1) {
    	        	int len = i - from;
	    	        byte[] dataFrame = new byte[len];
	    	        System.arraycopy(rawData, from, dataFrame, 0, len);
	    	        frames.add(dataFrame);
    	        }
    	        from = i;
    	    }
    	    // The trailing frame is emitted at the last byte; for input [F0 01 F0 02] this yields
    	    // [F0 01] and [F0 02]. Data with no 0xF0 at all yields no frame.
    	    if (i == rawData.length - 1 && from != -1){
    	    	int len = i - from + 1;
	    	    byte[] dataFrame = new byte[len];
	    	    System.arraycopy(rawData, from, dataFrame, 0, len);
	    	    frames.add(dataFrame);
    	    }
    	}
		return frames;
    }
    
    /** 将多条已提供命令响应的数据帧合并为完整的一帧返回值 @param frames 命令响应数据的集合 @return 合并后的命令返回数据 */
    public static byte[] mergeMultiFrameData(List frames) {
        // A single frame is returned unchanged, with no completeness check.
        if (frames.size() == 1)
            return (byte[])frames.get(0); // 单帧
        
        boolean completed = false; // 是否已经完整
        
        // 每帧数据最多 256 字节
        byte[] data = new byte[256 * frames.size()];
        
        int from = 0;
        
        byte[] lastFrame = null;
        for (int i=0, imax=frames.size(); i < imax; ++i) {
            byte[] frame = (byte[])frames.get(i);
            lastFrame = frame;
            
            if (!completed)
                completed = (byte)(frame[2] & 0x0C) == 4;
            
            // Masked with 0xff because the length byte is signed; a length of 200 would otherwise
            // be negative.
            int len = frame[4] & 0xff;
            System.arraycopy(frame, 5, data, from, len);
            from += len;
        }
        if (!completed) // 数据不完整
            return null;
        
        // Uses the header of the last frame with the summed payload, plus 2 bytes for the CRC.
        byte[] rawData = new byte[from + 7];
        System.arraycopy(lastFrame, 0, rawData, 0, 5); // 原始数据包的头部数据
        System.arraycopy(data, 0, rawData, 5, from); // 真实的数据
        
        // Writing 0 into the length field signals to getDataLength that the length must be taken
        // from the array size.
        rawData[4] = 0;
        
        Tools.addCRC(rawData);
        return rawData;
    }
    
    
    /** 分析 Machine 的版本格式如下 <p>{@code 00000000 00000000 00000000 00000000}</p>*/
    public static String analizeVerID(int v) {
    	StringBuilder verid = new StringBuilder();
    	// Example: 0x80000000 starts with "T-", and the rest of its fields are 0.
    	verid.append(v >>> 31 > 0 ? "T-" : "R-"); // 判断版本是否是测试板本
    	verid.append((byte)(v >> 28) & 0x07).append(".")    // 主版本号 3bit
    		 .append((byte)(v >> 23) & 0x1F).append(".")    // 子版本号 5bit
    		 .append((byte)(v >> 16) & 0x7F).append("-")    // 修订号   7bit
    		 .append((byte)(v >> 9) & 0x7F).append("/")     // 年      7bit
	   		 .append((byte)(v >> 5) & 0x0F).append("/")     // 月      4bit
			 .append((byte)v & 0x1F);                       // 日      5bit
    	return verid.toString();
    }
    
    /** 方便用来display info */
    public static String getMachineInfo(Machine machine) {
    	String machineInfo = "";
    	if (null != machine)
    		machineInfo = '[' + machine.getName() + ']';
    	return machineInfo;
    }
    
}
