/*
 * Tracks one run of a command. start clears the caches, resets both listeners' retry counts and
 * schedules the reply and task timers on the shared actuator. update sorts each incoming frame: an
 * Attention frame cancels the reply timer, and Response frames are cached until the last one. The
 * last frame cancels the task timer and has its frames merged and checked for an error code, and
 * an analyzer may turn it into the Response result. A state whose high nibble is 1 means finished
 * and 0xf means system error; the timeout tasks write these fields from scheduler threads.
 */
package com.taldanix.nt.command;

import com.taldanix.nt.sys.ActuatorProxy;
import com.taldanix.nt.sys.Logger;
import com.taldanix.nt.sys.Tools;
import com.taldanix.nt.treatment.FaultDef;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** 命令执行状态
  * @see CommandDef */
public class CommandState {

    // 状态：高四位为 1 表示已结束状态，高四位为 0xf 表示系统错误
    /** 命令未知状态 */ public static final int STATE_UNKNOWN        = 0x00;
    /** 命令开始执行状态 */ public static final int STATE_BEGINNING       = 0x01;
    /** 无效数据状态 */ public static final int STATE_INVALID_DATA    = 0x02;
    /** 接收到回应状态 */ public static final int STATE_REPLY_SUCCESS  = 0x03;
    /** 接收到响应状态 */ public static final int STATE_RESPONSE_SUCCESS = 0x04;
    
    /** 命令已成功执行，处于完成状态  */ public static final int STATE_COMPLETED = 0x10;
    
    /** 执行完毕，但执行结果错误（返回结果表明是错误状态）*/ public static final int STATE_RESULT_ERROR = 0x12;
    
    /** 命令回复类型的 SystemError */ public static final int STATE_REPLY_TIMEOUT    = 0xf1; // 回复超时了
    /** 命令执行类型的 SystemError */ public static final int STATE_TASK_TIMEOUT     = 0xf2; // 执行时间超时了
    
    /** 队列互锁错误 */ public static final int STATE_SYS_LOCKED_ERROR   = 0xf5;
    /** 通信通道错误 */ public static final int STATE_SYS_CHANNEL_ERROR  = 0xf6;
    /** 正在执行状态 */ public static final int STATE_SYS_IN_PROGRESS     = 0xf7;
    /** 无法分配唯一编号 */  public static final int STATE_SYS_NO_UNIQUE_ID     = 0xf8;
    
    /**
     * Set only by start, not by reStart, so resends keep the first send time; ReplyTimeoutTask
     * passes it to onTimeoutAt.
     */
    long startTimestamp = 0; // 命令开始执行的时间戳
    
    /**
     * Set on the first Attention only, or by ReplyTimeoutTask when the reply times out; 0 means
     * neither has happened since clear.
     */
    long replyTS = 0; // 命令响应或回复的时间戳（失败或响应）
    
    private long completedTS = 0; // 命令成功执行完毕的时间戳
    
    /**
     * The high nibble decides the category: 0x12 >> 4 is 1, so a result error counts as completed;
     * 0xf1 >> 4 is 15, so a reply timeout is a system error and not completed.
     */
    private int    iState = 0;
    String desc  = "";    // 状态描述
    int    errCode = 0; // 错误码
    
    /**
     * Stays null when there is no cmdTimeoutListener, so every cancel checks for null first.
     */
    private ScheduledFuture replyTimer;
    /**
     * Package-visible so ReplyTimeoutTask can cancel it; wrap replaces it with a RetryTimeoutTask.
     */
    ScheduledFuture taskTimer;
    
    /**
     * May be null, which disables the reply timer; tskTimeoutListener is called unconditionally in
     * start, so it must not be null.
     */
    final TimeoutListener cmdTimeoutListener; //如果命令没有得到回复调用的超时监视者
    final TimeoutListener tskTimeoutListener; //如果过了预定的任务执行时间调用的超时监视者
    
    private IAnalyzer analyzer = null;  // 数据解析对象，命令任务全部完成后将分析任务交给解析对象处理
    
    /**
     * The reply cache holds Attention objects and the response cache holds raw byte[] frames; the
     * getLast methods cast to match.
     */
    private final List replyDataCache  = new ArrayList(); // Attention
    private final List responseDataCache = new ArrayList(); // Response

    /**
     * Null until the last frame is handled, and also null when merging fails or the analyzer
     * returns null.
     */
    private Response result;
    
    
    /** 任务执行过程/状态跟踪器 */
    CommandState(TimeoutListener cmdTimeoutListener, TimeoutListener tskTimeoutListener) {
        this.cmdTimeoutListener = cmdTimeoutListener;
        this.tskTimeoutListener = tskTimeoutListener;
    }
    
    /** 如果有 cmdTimeoutListener，启动响应超时定时器，同时启动任务超时定时器 */
    void start(long replyTimeout/*响应超时时间*/, long taskTimeout/*任务超时*/) {
        // Clearing first keeps frames and results of an earlier run out of this one.
        clear();
        // The listeners in this package reset their retry counters in onTimeout; reStart skips
        // this, so counts carry across resends.
        if (cmdTimeoutListener != null)
            cmdTimeoutListener.onTimeout(); //重置 cmdTimeoutListener 的计数
        tskTimeoutListener.onTimeout();     //重置 tskTimeoutListener 的计数
        
        startTimestamp = System.currentTimeMillis();
        startTimer(replyTimeout, taskTimeout);
    }
    /** 恢复命令的执行，如启用定时器 */
    void reStart(long replyTimeout, long taskTimeout) {
        // Leaves caches, timestamps and retry counts untouched and only schedules new timers.
        startTimer(replyTimeout, taskTimeout);
    }
    
    /** 开启定时器，并将命令执行状态位置为正在启动 */
    private void startTimer(long replyTimeout, long taskTimeout) {
        // The task timer is always scheduled and the state becomes BEGINNING only after both
        // timers exist.
        if (cmdTimeoutListener != null)
            replyTimer = ActuatorProxy.actuator().schedule(new ReplyTimeoutTask(this), replyTimeout);
        taskTimer = ActuatorProxy.actuator().schedule(new TimeoutTask(this), taskTimeout);
        set(STATE_BEGINNING);
    }
    
    /** 清理状态中已保持的数据与结果 */
    private void clear() {
        startTimestamp = 0;
        replyTS = 0;
        completedTS = 0;
        iState = 0;
        
        replyDataCache.clear();
        responseDataCache.clear();
        
        result = null;
    }
    
    /** 当 Command 收到相关数据后，将调用该方法更新任务状态。收到回复（Attention）数据时取消回复定时器，
     * 收到最后一帧响应（Response）数据时取消任务定时器。方法执行完后，返回命令执行当前所处的状态。
     * 
     * @param data 包含一行 Command 数据 @return 当前命令所处的状态 */
    synchronized int update(byte[] data) {
        // Once the high nibble is 1, later frames are neither cached nor processed; system-error
        // states still let frames through.
        if (isCompleted())
            return iState;
        
        int state;
        // Byte 2's low two bits pick the kind: 3 is Attention, while 1 or 2 is Response.
        if (CommandUtil.isAttention(data)) {
            // Cancelled only while still pending; nulling it makes later Attentions skip the
            // cancel.
            if (replyTimer != null && !replyTimer.isCancelled() && !replyTimer.isDone()) {
                replyTimer.cancel(true);
                replyTimer = null;
            }
            replyDataCache.add(new Attention(data));
            if (replyTS == 0)
                replyTS = System.currentTimeMillis();
            errCode = 0;
            desc = "";
            set(state = STATE_REPLY_SUCCESS);
        }
        else if (CommandUtil.isResponse(data)) {
            // Every Response frame is cached, the last one included, because merging reads the
            // whole cache.
            responseDataCache.add(data);
            
            // A frame is last unless bits 0x0C of byte 2 equal 4 or 8.
            if (CommandUtil.isLastFrame(data)) {
                if (taskTimer != null && !taskTimer.isCancelled() && !taskTimer.isDone()) {
                    taskTimer.cancel(true);
                    taskTimer = null;
                }
                
                // Recorded even when the result later turns out to be an error.
                completedTS = System.currentTimeMillis();
                
                errCode = 0;
                desc = "";
                set(state = STATE_COMPLETED);
                
                // COMPLETED is set first and may be overwritten below. A single frame is returned
                // as is, and several frames merge only if one carries attr 4.
                byte[] merged = CommandUtil.mergeMultiFrameData(responseDataCache);
                // RESULT_ERROR (0x12) still counts as completed, so further frames are ignored.
                if (merged == null) {
                    result = null;
                    state = STATE_RESULT_ERROR;
                    errCode = 65535;
                    desc = "发现数据帧有丢失，合并数据包失败！";
                    set(state = STATE_RESULT_ERROR);
                }
                else {
                    // The Response constructor throws if the merged data has 7 bytes or fewer, or
                    // if byte 2 is not a Response kind.
                    result = new Response(merged);
                    
                    // Nonzero only when byte 2's low bits are 2; the code is built from bytes 5
                    // and 6.
                    int resultErrCode = CommandUtil.checkResultState(merged);
                    // On a device error the analyzer is skipped and result keeps the raw merged
                    // Response.
                    if (resultErrCode != 0) {
                        state = STATE_RESULT_ERROR;
                        errCode = resultErrCode;
                        desc = FaultDef.getDesc(resultErrCode);
                        set(state);
                    }
                    else if (analyzer != null) {
                        // The analyzer's output replaces result; a null return leaves result null
                        // while the state stays COMPLETED.
                        try {
                            byte[] abstractData = analyzer.run(merged);
                            if (abstractData == null)
                                result = null;
                            else
                                result = new Response(abstractData);
                        } catch (IAnalyzer.ErrorException ex) {
                            // errCode stays 0 here and result still holds the raw merged Response.
                            state = STATE_RESULT_ERROR; // 解释异常算命令执行结果错误，
                            desc  = ex.getMessage();    // 错误描述用解释器给出的
                            set(state);
                        }
                    }
                }
            }
            else {
                // An intermediate frame only moves the state on; both timers keep running.
                errCode = 0;
                desc = "";
                set(state = STATE_RESPONSE_SUCCESS);
            }
        }
        else { // 未知格式的数据
            // INVALID_DATA (0x02) is not a finished state and the timers are left alone, so the
            // command keeps waiting.
            errCode = 65535;
            desc = "未知数据包内容。格式正确，但不是 reply 也不是 response: " + Tools.bytesToHexString(data);
            Logger.sLogger4Machine.debug("CommandState", desc);
            set(state = STATE_INVALID_DATA);
        }
        
        return state;
    }
    
    /** 将状态置为开始，并在 {@code interval} 毫秒后启动任务定时器 */
    void wrap(long interval) {
        set(STATE_BEGINNING);
        // Only a task timer is scheduled; no new reply timer is started.
        taskTimer = ActuatorProxy.actuator().schedule(new RetryTimeoutTask(this), interval);
    }
    
    /** 回复定时器已到期（回复超时正在或已经处理），任务超时此时让给回复超时 */
    synchronized boolean isReplyTimedOut() {
        // Also true in the window where the reply timer has fired (delay ≤ 0) but ReplyTimeoutTask
        // has not set the state yet.
        return iState == STATE_REPLY_TIMEOUT || replyTimer != null && !replyTimer.isDone()
                && replyTimer.getDelay(TimeUnit.MILLISECONDS) <= 0;
    }
    
    /** 任务是否已经执行完毕（已完成：因成功和失败都意味着任务已完结） */
    boolean isCompleted() { return iState >> 4 == 1; }
    
    /** 该任务在执行过程中是否出现错误 */
    boolean isError() { return iState == STATE_RESULT_ERROR || iState >> 4 == 15; }
    
    /** 任务是因为系统错误而导致执行终止 */
    boolean isSysError() { return iState >> 4 == 15; }
    
    /** 判断状态是不是 {@code state} 指定的状态 */
    boolean is(int state) {
        return iState == state;
    }
    
    /** 设置状态 @param state 指定状态值 */
    void set(int state) { iState = state; }
    
    /** 获取现在所处的状态 */
    int get() { return iState; }
    
    int getErrCode() { return errCode; }
    
    void setErrCode(int errCode) { this.errCode = errCode; }
    
    /** 获取状态所表现出的描述信息 */
    String getDescription() { return desc; }
    
    void setDescription(String desc) { this.desc = desc; }
    
    /**
     * A value of 0 means that point has not been reached since the last clear.
     */
    long getStartTimestamp() {
        return startTimestamp;
    }
    
    long getReplyTimestamp() {
        return replyTS;
    }
    
    long getCompleteTimestamp() {
        return completedTS;
    }
    
    /** 获取回复（Attention）型数据 */
    List getAttentionData() {
        // Returns the live cache, so callers see later additions and the next clear.
        return replyDataCache;
    }
    
    Attention getLastAttentionData() {
        if (replyDataCache.size() == 0)
            return null;
        return (Attention)replyDataCache.get(replyDataCache.size() - 1);
    }
    
    /** 获取响应（Response）型数据 */
    List getResponseData() {
        return responseDataCache;
    }
    
    byte[] getLastResponseData() {
        if (responseDataCache.size() == 0)
            return null;
        return (byte[])responseDataCache.get(responseDataCache.size() - 1);
    }
    
    /** 获取 命令执行成功后的结果 */
    Response getResult() {
        // Null before completion and in the cases noted on the field.
        return result;
    }
    
    /** 设置命令的解释器 */
    void setAnalyzer(IAnalyzer parser) {
        // Takes effect only if set before the last Response frame arrives.
        analyzer = parser;
    }
}
