/*
 * Static entry points over one hidden instance that owns a general thread pool and a scheduled
 * pool, both sized from the processor count. submit, execute and remove use the general pool,
 * while schedule and scheduleAtFixedRate use the scheduled pool with times in milliseconds.
 * newScheduledExecutor creates an independent single-thread scheduler, which LogToFile uses for
 * its flush timer.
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
 * 简单任务执行器
 */
public class SimpleTaskExecutor {


    private static final SimpleTaskExecutor ourInstance = new SimpleTaskExecutor();

    private SimpleTaskExecutor() {
        // With 4 processors poolSize is 9, used as the core size, the queue capacity and the
        // scheduled pool size.
        int poolSize = Runtime.getRuntime().availableProcessors() * 2 + 1;
        // Tasks first fill the 9 core threads, then up to 9 wait in the queue, then extra threads
        // start up to 256. Past that, AbortPolicy throws RejectedExecutionException. Idle extra
        // threads exit after 10 seconds.
        this.threadPoolExecutor = new ThreadPoolExecutor(
                poolSize,
                256,
                10,
                TimeUnit.SECONDS,
                new LinkedBlockingDeque<Runnable>(poolSize),
                Executors.defaultThreadFactory(),
                new ThreadPoolExecutor.AbortPolicy()
        );
        this.scheduledExecutor = new ScheduledThreadPoolExecutor(
                poolSize,
                new ThreadPoolExecutor.AbortPolicy()
        );
    }

    public static ScheduledExecutorService newScheduledExecutor() {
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
    public static Future submit(Runnable targetRunnable) {
        return ourInstance.threadPoolExecutor.submit(targetRunnable);
    }

    public static void execute(Runnable targetRunnable) {
        ourInstance.threadPoolExecutor.execute(targetRunnable);
    }

    /**
     * Removes only a task still waiting in the queue that was given to execute. submit wraps its
     * task, so the original Runnable is not matched.
     */
    public static void remove(Runnable targetRunnable) {
        ourInstance.threadPoolExecutor.remove(targetRunnable);
    }

    public static ScheduledFuture schedule(Runnable targetRunnable, long delay) {
        return ourInstance.scheduledExecutor.schedule(targetRunnable, delay, TimeUnit.MILLISECONDS);
    }

    public static ScheduledFuture scheduleAtFixedRate(Runnable targetRunnable, long delay, long period) {
        return ourInstance.scheduledExecutor.scheduleAtFixedRate(targetRunnable, delay, period, TimeUnit.MILLISECONDS);
    }
}
