/*
 * Formats the current time as "yyyy-MM-dd HH:mm:ss" through a per-thread formatter, since
 * SimpleDateFormat is not thread-safe.
 */
package com.taldanix.nt.sys;

import java.text.DateFormat;
import java.util.Date;

public class ContextInfo {

    private static ThreadLocal<DateFormat> threadLocal = new DateTimeFormatHolder();

    public static String now() {
        return threadLocal.get().format(new Date(System.currentTimeMillis()));
    }
}
