/*
 * Runs a list of Command objects one at a time on a Machine, moving a cursor through the queue for
 * one round, a limited number of rounds or an unlimited number. start calls the private execute,
 * which hands the next command to machine.executeCommand and returns. The group advances only when
 * notifyOnComplete or notifyOnError is called: each sleeps cmdInterval on the calling thread and
 * calls execute again while the state is busy. pause and stop only change that state, and resume
 * restarts through execute. A name list mirrors the queue index for index.
 */
package com.taldanix.nt.command;

import com.taldanix.nt.machine.Machine;

import java.util.LinkedList;
import java.util.List;

/**
 * 设备控制命令组
 * <p>
 * 用于控制硬件设备的命令组，命令组中添加命令对象执行操作
 * <p>
 * 命令组的相关参数可配置执行次数、出错处理和命令间隔时间
 *
 * @see Command
 */

public class CommandGroup {
    /**
     * 无命令
     */
    public static final int STATE_NO_COMMAND = -1;
    /**
     * 空闲、非运行状态
     */
    public static final int STATE_IDLE = 0;
    /**
     * 运行状态
     */
    public static final int STATE_BUSY = 1;
    /**
     * 暂停状态
     */
    public static final int STATE_PAUSE = 2;
    /**
     * 指令执行一次
     */
    public static final int TYPE_ONLY_ONE = 0;
    /**
     * 指令执行限定次数
     */
    public static final int TYPE_ROUND_LIMITED = 1;
    /**
     * 指令执行不限次数
     */
    public static final int TYPE_ROUND_UNLIMITED = 2;
    /**
     * 发生异常时继续执行后续命令，忽略当前命令
     */
    public static final int TYPE_CONTINUE_ON_ERROR = 0;
    /**
     * 发生异常时中断执行，不忽略异常
     */
    public static final int TYPE_BREAK_ON_ERROR = 1;
    /**
     * Shared instance returned by getInstance; newInstance creates independent groups with their
     * own queue, state and listeners.
     */
    private static final CommandGroup ourInstance = new CommandGroup();

    /**
     * 命令开始监听
     */
    private ICallbackListener onStart;
    /**
     * 命令发送后监听
     */
    private ICallbackListener onSend;
    /**
     * 命令请求指令发出后监听
     */
    private ICallbackListener onReply;
    /**
     * 命令发送响应帧后监听
     */
    private ICallbackListener onResponse;
    /**
     * 设备一条命令完成后回调
     */
    private ICallbackListener onComplete;
    /**
     * 命令预警时监听
     */
    private ICallbackListener onWarn;
    /**
     * 命令错误时监听
     */
    private ICallbackListener onError;
    /**
     * 指令执行结束后监听
     */
    private ICallbackListener onEnd;
    /**
     * 命令描述列表
     */
    private final List commandDescList = new LinkedList();
    /**
     * 设备控制命令
     */
    private final List cmdQueue = new LinkedList();
    /**
     * 命令执行游标
     */
    private int cmdCursor = 0;
    /**
     * 当前执行的命令
     */
    private Command currentCmd;
    /**
     * 命令组状态
     */
    private int state = STATE_IDLE;
    /**
     * 执行类型，参数TYPE_ONLY_ONE，TYPE_ROUND_LIMITED，TYPE_ROUND_UNLIMITED
     */
    private int execType = TYPE_ONLY_ONE;
    /**
     * 执行次数，默认为1次
     */
    private int execCount = 1;
    /**
     * 有限轮次执行时已完成的轮数
     */
    private int execRound = 0;
    /**
     * 失败时中断执行,默认命令错误时退出
     */
    private int execBlockOnError = TYPE_BREAK_ON_ERROR;
    /**
     * 命令组每轮执行之间的间隔，单位毫秒
     */
    private int interval = 3000;
    /**
     * 一条命令完成或出错后，执行下一条命令前的等待时间，单位毫秒
     */
    private int cmdInterval = 100;
    /**
     * Target of every executeCommand call. start refuses to run without it, and setMachine accepts
     * a change only while the group is idle.
     */
    private Machine machine;

    /**
     * 默认实例
     *
     * @see #newInstance()
     */
    public static CommandGroup getInstance() {
        return ourInstance;
    }

    /**
     * 新建一个实例
     *
     * @see #getInstance()
     */
    public static CommandGroup newInstance() {
        return new CommandGroup();
    }

    /**
     * 构造函数
     */
    private CommandGroup() {
    }

    /**
     * 添加一个命令到命令组
     *
     * @param command 命令
     * @return 命令索引
     * @see #remove(int)
     */
    public int add(Command command) {
        // The command learns its owning group before it is queued. The returned index is its
        // position in both cmdQueue and commandDescList, which stay aligned because add and remove
        // always change both.
        command.setCommandGroup(this);
        cmdQueue.add(command);
        commandDescList.add(command.getName());
        return cmdQueue.size() - 1;
    }

    /**
     * 根据命令索引删除指定命令
     *
     * @param index 命令索引
     * @return {@link Command}命令删除失败返回null
     * @see #add(Command)  命令添加方法
     */
    public Command remove(int index) {
        // An index at or past the end returns null. A negative index is not checked here and
        // reaches LinkedList.get, which throws IndexOutOfBoundsException.
        if (index >= cmdQueue.size()) {
            return null;
        }
        // A locked command stays in the queue, and null is returned.
        if (((Command) cmdQueue.get(index)).isLock()) {
            return null;
        }
        // Removing an entry before the cursor shifts the later commands down, so the cursor steps
        // back to keep the same next command; cursor 3 with index 1 becomes cursor 2. Removing at
        // or after the cursor leaves it unchanged.
        if (cmdCursor > index && cmdCursor > 0) {
            cmdCursor -= 1;
        }
        commandDescList.remove(index);
        Command command = (Command) cmdQueue.remove(index);
        command.setCommandGroup(null);
        return command;
    }

    /**
     * 开始执行命令组的全部命令
     */
    public void start() {
        // The machine check runs before the state check, so start without a machine throws even
        // when busy. With a machine set, a call while busy or paused does nothing.
        if (machine == null) {
            throw new NullPointerException("没有指定命令组对应的设备端口。");
        }
        if (state != STATE_IDLE) {
            return;
        }
        execute();
    }

    /**
     * Returns STATE_NO_COMMAND for an empty queue and the current state when paused; it sends
     * nothing in either case.
     */
    private int execute() {
        if (cmdQueue.size() == 0) {
            return STATE_NO_COMMAND;
        }
        if (state == STATE_PAUSE) {
            return state;
        }
        // Past the last command a round has ended. onEnd fires, which also sets the state to idle.
        // Then TYPE_ONLY_ONE stops, TYPE_ROUND_LIMITED rewinds until execRound reaches execCount,
        // and TYPE_ROUND_UNLIMITED always rewinds. With execCount 3, execRound becomes 1 and 2
        // (rewind) and then 3 (reset to 0, stop), which gives three rounds.
        if (cmdCursor >= cmdQueue.size()) {
            notifyOnEnd();
            switch (execType) {
                case TYPE_ONLY_ONE:
                    state = STATE_IDLE;
                    return state;
                case TYPE_ROUND_LIMITED:
                    if (++execRound < execCount) {
                        cmdCursor = 0;
                    } else {
                        execRound = 0;
                        state = STATE_IDLE;
                        return state;
                    }
                    break;
                case TYPE_ROUND_UNLIMITED:
                    cmdCursor = 0;
                    break;
            }
            try {
                Thread.sleep(interval);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // An interrupt ends the run; the group is already idle after notifyOnEnd.
                Thread.currentThread().interrupt();
                return state;
            }
        }
        // The group is marked busy before sending, which is what lets notifyOnComplete and
        // notifyOnError keep advancing.
        state = STATE_BUSY;
        if (cmdCursor >= cmdQueue.size()) {
            execute();
        }
        // The cursor is advanced as the command is taken, so it points at the next command to
        // send; getCursor subtracts one to report the current one.
        currentCmd = (Command) cmdQueue.get(cmdCursor++);
        // Cursor 1 after the increment means the first command of a round was just taken, so
        // onStart fires once per round.
        if (cmdCursor == 1) {
            notifyOnStart();
        }

        // Progress to the following command comes only through notifyOnComplete or notifyOnError,
        // never from this method.
        machine.executeCommand(currentCmd);

        return state;
    }

    /**
     * 执行第一条命令时回调
     */
    public void notifyOnStart() {
        // Every listener is optional and is skipped when unset; each one receives the command
        // currently running.
        if (onStart != null) {
            onStart.callback(currentCmd);
        }
    }

    /**
     * 命令发送时回调
     */
    public void notifyOnSend() {
        if (onSend != null) {
            onSend.callback(currentCmd);
        }
    }

    /**
     * 命令请求指令发出后回调
     */
    public void notifyOnReply() {
        if (onReply != null) {
            onReply.callback(currentCmd);
        }
    }

    /**
     * 命令发送响应帧后回调
     */
    public void notifyOnResponse() {
        if (onResponse != null) {
            onResponse.callback(currentCmd);
        }
    }

    /**
     * 当设备完成一个命令后执行的方法，命令执行成功时回调，随后继续执行下一条命令
     */
    public void notifyOnComplete() {
        if (onComplete != null) {
            onComplete.callback(currentCmd);
        }
        // The cmdInterval pause runs on whichever thread reports the completion, before the next
        // command is sent.
        try {
            Thread.sleep(cmdInterval);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // stop() while the command ran leaves the group idle, and no further command is sent.
        if (state == STATE_BUSY) {
            execute();
        }
    }

    /**
     * 命令组全部命令执行完成时回调
     */
    public void notifyOnEnd() {
        // Leaves the group idle, so start can run it again. For repeating rounds, execute sets the
        // state back to busy after the interval sleep.
        if (onEnd != null) {
            onEnd.callback(currentCmd);
        }
        state = STATE_IDLE;
    }

    /**
     * 命令发生预警时执行的方法
     */
    public void notifyOnWarn() {
        if (onWarn != null) {
            onWarn.callback(currentCmd);
        }
    }

    /**
     * 命令出错时执行的方法，设置为出错中断时先进入暂停状态
     */
    public void notifyOnError() {
        // With TYPE_BREAK_ON_ERROR the group pauses before onError runs, so the busy check below
        // fails and nothing more is sent until resume. With TYPE_CONTINUE_ON_ERROR the failed
        // command is skipped, and the next one is sent after cmdInterval.
        if (execBlockOnError == TYPE_BREAK_ON_ERROR) {
            pause();
        }
        if (onError != null) {
            onError.callback(currentCmd);
        }
        try {
            Thread.sleep(cmdInterval);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (state == STATE_BUSY) {
            execute();
        }
    }

    /**
     * Rewinds to the first command and marks the group idle without sending anything, so the next
     * start begins from the top.
     */
    public void moveFirst() {
        cmdCursor = 0;
        state = STATE_IDLE;
    }

    public boolean hasNext() {
        return cmdCursor < cmdQueue.size();
    }

    /**
     * Only the state changes. A command already sent still reports back, and its callback then
     * sends nothing because the state is not busy.
     */
    public void pause() {
        state = STATE_PAUSE;
    }

    /**
     * Sets idle first so that execute gets past its pause check. The cursor is kept, so the run
     * continues with the command after the one that was running.
     */
    public void resume() {
        state = STATE_IDLE;
        execute();
    }

    /**
     * stop sends nothing itself; the running command's callback sees the idle state and stops
     * there. The cursor is not reset, so a later start continues from where the run stopped.
     */
    public void stop() {
        state = STATE_IDLE;
    }

    public void setMachine(Machine machine) {
        // A paused group also counts as not idle, so the change is refused while paused.
        if (this.state != STATE_IDLE) {
            throw new IllegalStateException("命令组正在执行，不能修改串口端口。");
        }
        this.machine = machine;
    }

    /**
     * 开始执行回调监听器
     *
     * @param onStart onStart回调监听{@link ICallbackListener}
     */
    public void setOnStartListener(ICallbackListener onStart) {
        this.onStart = onStart;
    }

    /**
     * 命令发送回调监听器
     *
     * @param onSend onSend回调监听{@link ICallbackListener}
     */
    public void setOnSendListener(ICallbackListener onSend) {
        this.onSend = onSend;
    }

    /**
     * 命令请求指令发出后回调监听器
     *
     * @param onReply onReply回调监听{@link ICallbackListener}
     */
    public void setOnReplyListener(ICallbackListener onReply) {
        this.onReply = onReply;
    }

    /**
     * 命令发送响应帧后回调监听器
     *
     * @param onResponse onResponse回调监听{@link ICallbackListener}
     */
    public void setOnResponseListener(ICallbackListener onResponse) {
        this.onResponse = onResponse;
    }

    /**
     * 命令执行完成回调监听器
     *
     * @param onComplete onComplete回调监听{@link ICallbackListener}
     */
    public void setOnCompleteListener(ICallbackListener onComplete) {
        this.onComplete = onComplete;
    }

    /**
     * 命令执行结束回调监听器
     *
     * @param onEnd onEnd回调监听{@link ICallbackListener}
     */
    public void setOnEndListener(ICallbackListener onEnd) {
        this.onEnd = onEnd;
    }

    /**
     * 命令执行预警回调监听器
     *
     * @param onWarn onWarn回调监听{@link ICallbackListener}
     */
    public void setOnWarnListener(ICallbackListener onWarn) {
        this.onWarn = onWarn;
    }

    /**
     * 命令执行错误回调监听器
     *
     * @param onError onError回调监听{@link ICallbackListener}
     */
    public void setOnErrorListener(ICallbackListener onError) {
        this.onError = onError;
    }

    /**
     * Returns the internal list itself, whose positions match the command indexes.
     */
    public List getNameList() {
        return commandDescList;
    }

    /**
     * Changes only the stored name, not the command; an index outside the list makes
     * LinkedList.set throw IndexOutOfBoundsException.
     */
    public void setCommandDesc(int index, String desc) {
        commandDescList.set(index, desc);
    }

    /**
     * Index of the command last taken from the queue; -1 before anything is sent or after
     * moveFirst.
     */
    public int getCursor() {
        return cmdCursor - 1;
    }

    public int getExecType() {
        return execType;
    }

    public void setExecType(int execType) {
        this.execType = execType;
    }

    public int getBlockOnError() {
        return execBlockOnError;
    }

    public void setBlockOnError(int execBlockOnError) {
        this.execBlockOnError = execBlockOnError;
    }

    public int getExecCount() {
        return execCount;
    }

    /**
     * Takes effect only with TYPE_ROUND_LIMITED. A value of 1 or less still gives one round,
     * because the round counter is compared after being incremented.
     */
    public void setExecCount(int execCount) {
        this.execCount = execCount;
    }

    public int getState() {
        return state;
    }

    public int getCommandCount() {
        return cmdQueue.size();
    }

    public int getCommandGroupInterval() {
        return interval;
    }

    public void setCommandGroupInterval(int interval) {
        this.interval = interval;
    }

    public int getCommadInterval() {
        return cmdInterval;
    }

    public void setCommandInterval(int cmdInterval) {
        this.cmdInterval = cmdInterval;
    }

}
