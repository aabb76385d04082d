/*
 * Formats leveled log lines and sends each one to the console, to the LogToFile queue for a name,
 * and optionally to a logcat sink. link and the constructor bind a Logger to the shared LogToFile
 * for a filename, so Loggers with the same name share one queue. The two static Loggers for
 * "Machine" and "BlackBox" are built when the class loads, so their files use whatever root
 * LogToFile has at that moment.
 */
package com.taldanix.nt.sys;

public class Logger {

    /**
     * With DEBUG false, debug() neither prints nor writes anything.
     */
    public static final boolean DEBUG = false;

    /**
     * When true, every level except debug also prints to standard output.
     */
    private static final boolean DEV_MODEL = true;
    public static Logger sLogger4Machine = Logger.link("Machine");
    public static Logger sLogger4BlackBox = Logger.link("BlackBox");

    public static Logger link(String filename) {
        return new Logger(filename);
    }

    public static void flushAll() {
        LogToFile.flushAll();
    }

    private LogToFile logToFile;
    private ILogcat logcat;
    public Logger(String filename) {
        this.logToFile = LogToFile.getInstance(filename);
    }


    public void debug(String tag, String message) {
        if (Logger.DEBUG) {
            if (DEV_MODEL) {
                System.out.println(ContextInfo.now() + " : [DEBUG] " + tag + " : " + message);
            }

            writeLog(tag, "DEBUG", message);
        }
    }

    public void info(String tag, String message) {
        if (DEV_MODEL) {
            System.out.println(ContextInfo.now() + " : [INFO] " + tag + " : " + message);
        }

        writeLog(tag, "INFO", message);
    }

    /**
     * The console gets only the time, level, tag and message. The file and logcat also get the
     * thread name and, when e is not null, the exception chain.
     */
    public void warn(String tag, String message, Throwable e) {
        if (DEV_MODEL) {
            System.out.println(ContextInfo.now() + " : [WARN] " + tag + " : " + message);
        }
        writeLog(tag, "WARN", message);
        if (null != e) {
            writeException(tag, e);
        }
    }

    public void error(String tag, String message, Throwable e) {
        if (DEV_MODEL) {
            System.out.println(ContextInfo.now() + " : [ERROR] " + tag + " : " + message);
        }
        writeLog(tag, "ERROR", message);
        if (null != e) {
            writeException(tag, e);
        }
    }

    public void fatal(String tag, String message, Throwable e) {
        if (DEV_MODEL) {
            System.out.println(ContextInfo.now() + " : [FATAL] " + tag + " : " + message);
        }
        writeLog(tag, "FATAL", message);
        if (null != e) {
            writeException(tag, e);
        }
    }

    public void flush() {
        logToFile.flush();
    }

    public void setLogcat(ILogcat logcat) {
        this.logcat = logcat;
    }


    /**
     * A line has the shape "<time> : main : [INFO] : Net > up" and ends in a newline. The same
     * text goes to the file queue and, when set, to the logcat sink.
     */
    private void writeLog(String module, String level, String message) {
        StringBuilder sb = new StringBuilder();
        sb.append(now())
                .append(" : ")
                .append(Thread.currentThread().getName())
                .append(" : ")
                .append("[").append(level).append("] : ")
                .append(module)
                .append(" > ")
                .append(message)
                .append("\n");
        logToFile.write(sb.toString());
        if (null != logcat) {
            logcat.log(sb.toString());
        }
    }

    private void writeException(String module, Throwable e) {
        StringBuilder sb = new StringBuilder();
        // The header has no level and no trailing newline, so the first exception message follows
        // it on the same line.
        sb.append(now())
                .append(" : ")
                .append(Thread.currentThread().getName())
                .append(" : ")
                .append(module)
                .append(" > ");
        logToFile.write(sb.toString());
        if (null != logcat) {
            logcat.log(sb.toString());
        }
        // Walks the cause chain from e to the root and writes each message with no separator. A
        // null message is written to the file as "null" but passed to logcat as null.
        do {
            logToFile.write(String.valueOf(e.getMessage()));
            if (null != logcat) {
                logcat.log(e.getMessage());
            }
            e = e.getCause();
        } while (e != null);
    }

    private String now() {
        return ContextInfo.now();
    }
}
