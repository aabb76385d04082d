package com.taldanix.nt.command;

/** 给机器通信命令编唯一号
  * @see CommandDef */
public class CommandUnique {
    /**
     * 256 covers every value of a byte serial number; a wider pool would collide once values are
     * cast to byte.
     */
    private static final int NO_COUNT_MAX = 256;  // 最多维护多少个操作编号
    private static byte[] snPool = new byte[NO_COUNT_MAX]; // 编号池子
    /**
     * Indices [0, size) are free numbers and [size, 256) are numbers in use; every operation keeps
     * this split.
     */
    private static int size = NO_COUNT_MAX; // 池子中可用的有效元素数目
    
    private static byte lastMotionControlNo = 0; // 记录上一个被释放的编号，分配时避开它
    
    static { // 对编号池子的初始化（从 0 - 255 十进制数）
        for (int i=0; i < NO_COUNT_MAX; i++) {
            snPool[i] = (byte)i;
        }
    }
    
    /** 从编号池中抽取一个编号给到一条全新的命令对象 @return 一个不同于其他命令的编号 @throws IllegalAccessException 没有可用的编号时抛出非法访问异常 */
    public static synchronized byte getUniqueSN() throws IllegalAccessException {
    	if (size == 0)
    		throw new IllegalAccessException("没有可用的编号了。");
    	
    	int i;
    	byte sn;
    	do {
	    	// Picks a random free slot, avoiding lastMotionControlNo unless it is the only free number.
	    	i = (int)(Math.random() * size); // 产生 [0, size)
			sn = snPool[i];
    	} while (sn == lastMotionControlNo && size > 1);
		
		// Swaps the chosen number into the first in-use slot so that decrementing size moves it
		// into the in-use region.
		snPool[i] = snPool[size - 1];
		snPool[size - 1] = sn;
	    
	    --size;
	    return sn;
    }
    
    /** 将运动控制命令释放的编号继续返回到编号池子中 @param cmdID 该编号所属的命令类型 @param index 返回的编号 */
    public static synchronized void returnUniqueSN(byte cmdID/*在运动控制命令上没用到，保留*/, byte index) {
    	// 有效性检查
    	byte sn = (byte)(index & 0xff);
    	// A full pool means nothing is in use, so the return is ignored.
    	if (size == NO_COUNT_MAX)
    		return;
    	
    	lastMotionControlNo = sn;
    	
    	// 找出当前这个号在池子中的位置
    	int i = 0;
    	for (byte b : snPool) {
    		if (b == sn) break;
    		++i;
    	}
    	// A number found in the free region was never handed out; putting it back would duplicate
    	// it in the pool.
    	if (i < size) // 没被占用说明有什么异常地情况出现，不能将号码放回编号池中
    		return;
    	
    	// 交换已占用区的第一个元素和该号码所表征的元素
    	byte temp = snPool[size];
    	snPool[size] = sn;
    	snPool[i] = temp;
    	
    	// 有效元素的数目加一
    	++size;
    }
    
    /** 判断返回的号码是否在编号池中 @param code 号码 @return 在就返回 true 不是则返回 false */
	public static synchronized boolean isAvaliable(byte code) {
		// Reads size and snPool under the same lock as allocation and return.
		byte sn = (byte)(code & 0xff);
    	if (size == NO_COUNT_MAX)
    		return true;
    	
    	// 找出在池子中的位置
    	int i = 0;
    	for (byte b : snPool) {
    		if (b == sn) break;
    		++i;
    	}
    	// Returns true when the code is still free, meaning it is not held by any command.
    	if (i < size)
    		return true;
		return false;
	}
}
