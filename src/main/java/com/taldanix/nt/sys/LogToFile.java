/*
 * Queues log lines in memory for each name and appends them to daily files on disk. getInstance
 * returns one shared object per filename from a static pool. Each object registers its own
 * once-a-minute flush on a shared single-thread scheduler, and flushAll pushes every pooled object
 * at once. The file date is taken at flush time, not when a line is written. Instances built
 * before initialize keep the default "logs" root, because the path is fixed at construction.
 */
package com.taldanix.nt.sys;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class LogToFile {

    private static String baseLogPath = "logs";
    private static final HashMap fileLoggerPool = new HashMap();

    public static void initialize(String baseLogPath) {
        // "/Logs" is appended to the given root, so "/data" becomes "/data/Logs".
        LogToFile.baseLogPath = baseLogPath + "/Logs";
        if (null == flushTaskTimer) {
            flushTaskTimer = SimpleTaskExecutor.newScheduledExecutor();
        }
    }

    public static synchronized LogToFile getInstance(String filename) {
        LogToFile instance = null;

        // Returns null only when the root is null or blank. Otherwise the same filename always
        // gives the same object, so its lines share one queue and one flush task.
        if (null != baseLogPath && !"".equals(baseLogPath.trim())) {
            if (!fileLoggerPool.containsKey(filename)) {
                instance = new LogToFile(filename);
                fileLoggerPool.put(filename, instance);
            } else {
                instance = (LogToFile) fileLoggerPool.get(filename);
            }
        }
        return instance;
    }

    public static synchronized void flushAll() {
        if (fileLoggerPool.isEmpty()) {
            return;
        }
        // Each flush runs on the calling thread while the class lock is held, so getInstance waits
        // until all files are written.
        for (Object obj : fileLoggerPool.values()) {
            ((LogToFile) obj).flush();
        }
    }

    private static ScheduledExecutorService flushTaskTimer;
    private static ThreadLocal<DateFormat> threadLocalDateFormat = new DateFormatHolder();

    private String logPath;
    private String filename;
    private Vector logs = new Vector();
    private Future future;

    private LogToFile(String filename) {
        File logDir = new File(LogToFile.baseLogPath);
        if (!logDir.exists()) {
            logDir.mkdirs();
        }
        // logPath is a directory named after filename, and the file prefix adds an underscore: for
        // "Machine" the files are <root>/Machine/Machine_<yyyy-MM-dd>.log.
        logPath = LogToFile.baseLogPath + "/" + filename;
        this.filename = filename + "_";

        if (null == LogToFile.flushTaskTimer) {
            LogToFile.flushTaskTimer = SimpleTaskExecutor.newScheduledExecutor();
        }
        // The first run comes one minute after construction and then every minute; each instance
        // keeps its own future.
        future = LogToFile.flushTaskTimer.scheduleAtFixedRate(
                () -> flush(), 1, 1, TimeUnit.MINUTES);
    }

    public synchronized void write(String log) {
        this.logs.add(log);
    }

    public void flush() {
        // Returns without opening a file when nothing is queued.
        if (this.logs.isEmpty()) {
            return;
        }
        // A fresh Vector is swapped in before writing, so lines added during the write go to the
        // next flush. The swap holds the lock that write takes, so no line goes to the old one.
        Vector logs;
        synchronized (this) {
            logs = this.logs;
            this.logs = new Vector();
        }
        String targetFilename = this.logPath
                                               + "/"
                                               + this.filename
                                               + threadLocalDateFormat.get()
                                                       .format(new Date())
                                               + ".log";
        File dir = new File(this.logPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        BufferedWriter writer = null;
        try {
            // Opening with true appends, so every flush on the same day adds to one file. The
            // lines are written as given, with no separator, using the platform default encoding.
            FileOutputStream out = new FileOutputStream(targetFilename, true);
            writer = new BufferedWriter(new OutputStreamWriter(out));
            for (Iterator it = logs.iterator(); it.hasNext(); ) {
                writer.write((String) it.next());
            }
        } catch (IOException e) {
            // On an IOException the stack trace is printed and the swapped-out lines are not put
            // back.
            e.printStackTrace();
        } finally {
            try {
                if (null != writer) {
                    writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes any queued lines, then cancels the periodic flush without interrupting a run already
     * in progress.
     */
    protected void finalize() throws Throwable {
        super.finalize();
        flush();
        if (null != future && !future.isCancelled()) {
            future.cancel(false);
        }
    }

}
