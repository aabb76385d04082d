/*
 * Read-only view over a merged response frame. The constructor rejects null, frames of 7 bytes or
 * fewer and non-response frames, and the getters read header bytes at fixed offsets in the buffer.
 */
package com.taldanix.nt.command;

import com.taldanix.nt.sys.ByteBuffer;

/** 返回给上层命令任务执行的详细结果 */
public class Response {
	private final ByteBuffer buffer;
    private final int size;
    
    /** @param data 命令执行成功后，下位机发回的执行结果 */
    Response(byte[] data) {
        if (data == null || data.length <= 7 || !CommandUtil.isResponse(data))
            throw new IllegalArgumentException("不是 Response 数据格式，创建 Response 对象失败。");
    	buffer = new ByteBuffer(data);
        // Excludes the 7 fixed bytes: a 12-byte frame gives 5 data bytes, which getData copies
        // from offset 5.
        size = data.length - 7;
    }
    
    /** 获取下位机的命令执行结果的原始码形式 */
    public byte[] getCode() { return buffer.copy(); }
    
    /** 该数据所属命令的唯一编号 */
    public byte getSN() { return buffer.copy(1); }
    
    /** 获取命令的功能号 */
    public byte getFunc() { return buffer.copy(2); }
    
    /** 获取命令的执行类型号 */
    public byte getID() { return buffer.copy(3); }
    
    /** 获取下位机返回给工控板的结果数据 */
    public byte[] getData() { return buffer.copy(5, size); }

    /** 结果是否带有错误 @see #getFunc */
    public boolean hasError() { return (getFunc() & 0x03) == 2; }

    /** 获取结果中的错误码 */
    public int getErrorCode() { return CommandUtil.checkResultState(buffer.copy()); }
    
    /** 返回机器的状态（数据包第 7 字节） */
    public byte getMachineState() { return buffer.copy(7); }
    
    /** 返回结果中下位机命令数据内容的长度 */
    public int getDataSize() { return size; }
}
