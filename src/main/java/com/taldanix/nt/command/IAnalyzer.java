package com.taldanix.nt.command;

/** 对下位机的命令执行结果作特定的解析操作 */
public interface IAnalyzer {
    
    /**
     * 解析下位机返回的命令执行结果 <p>
     * 如果解析过程发现返回了异常的结果数据，可以抛出一个异常，
     * 对错误描述用 ErrorException 的 getMessage() 传递出来。 </p>
     * 
     * @param data 下位机完整的、正确格式的命令执行结果
     * @return 解释后的数据，返回到 Response 中，作为最终拿到的结果数据
     * @throws ErrorException 解析发现结果数据异常 */
    public byte[] run(byte[] data) throws ErrorException;
    
    /** 解释过程中，解析数据的操作出现错误，认为命令执行有异常 */
    public static class ErrorException extends Exception {}
}
