/*
 * Holds one process-wide pair of executors, reached through actuator(): a bounded thread pool for
 * one-off tasks and a scheduled pool for delayed and repeating tasks. submit, execute and remove
 * go to the bounded pool, while schedule and scheduleAtFixedRate go to the scheduled pool with
 * times in milliseconds. newScheduledExecutor hands out a separate single-thread scheduler that
 * this proxy does not keep.
 */
package com.taldanix.nt.sys;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 执行器代理
 */
public class ActuatorProxy {
    /**
     * CPU 核心数
     */
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * CPU_COUNT - 1 is clamped to the range 2..4: with 8 processors min(7, 4) gives 4, and with 2
     * processors max(2, 1) gives 2.
     */
    public static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * 最大线程池数量
     */
    public static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    /**
     * 线程保活时间，空闲超过此时间后被回收
     */
    public static final long KEEP_ALIVE_TIME = 1000 * 10;

    /**
     * Built when the class loads, so both pools exist before the first actuator() call.
     */
    private static final ActuatorProxy ourInstance = new ActuatorProxy();
    public static ActuatorProxy actuator() { return ourInstance; }

    private ActuatorProxy() {
        // Extra threads start only after the 128-slot queue is full, up to MAXIMUM_POOL_SIZE (17
        // on 8 processors). Beyond that, AbortPolicy makes execute and submit throw
        // RejectedExecutionException.
        this.threadPoolExecutor = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAXIMUM_POOL_SIZE,
                KEEP_ALIVE_TIME,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque<Runnable>(128),
                Executors.defaultThreadFactory(),
                new ThreadPoolExecutor.AbortPolicy()
        );
        this.scheduledExecutor = new ScheduledThreadPoolExecutor(
                CORE_POOL_SIZE,
                new ThreadPoolExecutor.AbortPolicy()
        );
    }

    public static ScheduledExecutorService newScheduledExecutor() {
        // Each call makes a new scheduler that is not tied to this proxy, so its thread is not
        // managed here.
        return new ScheduledThreadPoolExecutor(1, new ThreadPoolExecutor.AbortPolicy());
    }

    /**
     * 根据配置创建的线程池
     */
    private ThreadPoolExecutor threadPoolExecutor;
    private ScheduledExecutorService scheduledExecutor;

    /**
     * 提交任务
     */
    public Future submit(Runnable targetRunnable) {
        return threadPoolExecutor.submit(targetRunnable);
    }
    public void execute(Runnable targetRunnable) {
        threadPoolExecutor.execute(targetRunnable);
    }
    public void remove(Runnable targetRunnable) {
        threadPoolExecutor.remove(targetRunnable);
    }
    public ScheduledFuture schedule(Runnable targetRunnable, long delay) {
        return scheduledExecutor.schedule(targetRunnable, delay, TimeUnit.MILLISECONDS);
    }
    public ScheduledFuture scheduleAtFixedRate(Runnable targetRunnable, long delay, long period) {
        // Both delay and period are in milliseconds. As with any ScheduledExecutorService, a run
        // that throws stops all later runs.
        return scheduledExecutor.scheduleAtFixedRate(targetRunnable, delay, period, TimeUnit.MILLISECONDS);
    }
}
