package com.taldanix.nt.command;

import com.taldanix.nt.sys.ByteBuffer;
import com.taldanix.nt.sys.Tools;

/**
 * 回复格式 <b>[AA][SN][FUNC][ID][SIZE][DATA][CRC]</b>
 * <pre>
 * 数据项
 *    字段	字节数	字节位置	说明
 *    AA	1	0	帧头，固定为 0xF0
 *    SN	1	1	设备序号
 *    FUNC	1	2	功能数值项
 *    INDEX	1	3	操作合法性标示ID
 *    SIZE	1	4	数据项的长度；等于0x00表示可变长度的数据
 *    DATA	n	5	数据项
 *    CRC	2	n+5	CRC检验码
 * <pre>
 */
public class Attention {
  /**
   * 字节流缓冲区
   */
  private final ByteBuffer buffer;

  /**
   * data数据长度
   */
  private volatile int size = 0;

  /**
   * 构建回复对象，缓冲区为 DATA 长度加 7 字节
   *
   * @param size DATA长度
   */
  Attention(int size) {
    if (size < 1 || size > 249) {
      throw new IllegalArgumentException("非法的Attention格式。长度为 0 或是超过 249");
    }
    // Seven bytes of framing around DATA: five header bytes (AA, SN, FUNC, ID, SIZE) plus two CRC
    // bytes, so size 10 gives a 17-byte buffer.
    buffer = new ByteBuffer(new byte[size + 7]);
    this.size = size;
    // 组合格式
    buffer.put(0, CommandDef.CMD_FCS);
    buffer.put(4, (byte) (this.size));
  }


  /**
   * 构造此类的实例对象
   *
   * @param attention 有效的回复格式的字节数组
   */
  Attention(byte[] attention) {
    // A frame of exactly 7 bytes has no DATA, so at least one DATA byte is required.
    if (attention.length <= 7) {
      throw new IllegalArgumentException("非法的Attention格式。长度不足。");
    }
    if (!CommandUtil.isAttention(attention)) {
      throw new IllegalArgumentException("非法的Attention格式。FUNC 数据项值不对。");
    }
    buffer = new ByteBuffer(attention);
    // Mask to read SIZE as unsigned 0..255; a zero here means variable length and is resolved in
    // getData.
    size = attention[4] & 0xFF;
  }

  /**
   * 创建此类对象
   * Attention <b>[AA][SN][FUN][DATAID][SIZE][DATA][CRC]</b>
   *
   * @param data 数据内容
   * @return Attention对象
   */
  static Attention create(byte SN, byte ID, byte[] data) {
    // The upper bound here is 248, one less than the constructor allows, so the two limits differ.
    if (data.length < 1 || data.length >= 249) {
      throw new IllegalArgumentException("非法的Attention格式。内容数据长度为 0 或是超过249");
    }
    Attention attention = new Attention(data.length);
    attention.setSN(SN);
    attention.setFunc(CommandUtil.createFuncID(CommandDef.FUNC_STAND_ALONG, CommandDef.FUNC_SINGLE_FRAME, CommandDef.FUNC_FRAMETYPE_ATTENTION));
    attention.setID(ID);
    attention.setData(data);
    return attention;
  }

  /**
   * 获取有效回复内容包
   *
   * @return 返回字节包
   */
  public byte[] getCode() {
    // The CRC is added to a copy on each call, so the stored buffer is never changed by this
    // method.
    return Tools.addCRC(buffer.copy());
  }

  /**
   * 获取 SN 数据项
   *
   * @return SN 数值
   */
  public byte getSN() {
    return buffer.copy(1);
  }

  /**
   * 获取 FUNC 数据项
   *
   * @return FUNC数值
   */
  public byte getFunc() {
    return buffer.copy(2);
  }

  /**
   * 获取操作 ID
   *
   * @return ID数值
   */
  public byte getID() {
    return buffer.copy(3);
  }

  /**
   * 获取 DATA 数据块
   *
   * @return DATA 数据块
   */
  public byte[] getData() {
    int size = buffer.copy(4) & 0xFF;
    if (size == 0) {
      // SIZE 0 marks variable-length data, so the length is taken from the buffer minus the 7
      // framing bytes.
      size = buffer.size() - 7;
    }
    return buffer.copy(5, size);
  }

  /**
   * 获取DATA数据块长度
   *
   * @return 返回数据块长度
   */
  public int getDataSize() {
    return size;
  }

  /**
   * 设置 SN 数据项。
   *
   * @param sn 数据项
   * @return 返回当前对象
   */
  public Attention setSN(byte sn) {
    buffer.put(1, sn);
    return this;
  }

  /**
   * 设置 Func 数据项
   *
   * @param func 数据项
   * @return 返回当前对象
   */
  public Attention setFunc(byte func) {
    buffer.put(2, func);
    return this;
  }

  /**
   * 设置操作 ID
   *
   * @param id 操作 ID
   * @return 当前对象
   */
  public Attention setID(byte id) {
    buffer.put(3, id);
    return this;
  }

  /**
   * 设置数据块。
   *
   * @param data 数据
   * @return 当前对象
   */
  public Attention setData(byte[] data) {
    if (data.length < 1 || data.length >= 249) {
      throw new IllegalArgumentException("非法的Attention格式。内容数据为 0 或是长度超过 249");
    }
    // Remove the old DATA, variable-length DATA included, before inserting, so the buffer grows or
    // shrinks to the new length and the CRC slot stays at the end.
    buffer.cut(5, getData().length);
    buffer.insert(5, data);
    this.size = data.length;
    buffer.put(4, (byte) (this.size));
    return this;
  }

  @Override
  protected Object clone() {
    byte[] buffer = new byte[this.buffer.size()];
    System.arraycopy(getCode(), 0, buffer, 0, this.buffer.size());
    return new Attention(buffer);
  }
}
