package com.taldanix.nt.sys;

public class ContextInfo {

    /**
     * One formatter per thread, because SimpleDateFormat is not thread-safe.
     */
    private static ThreadLocal threadLocal = new DateTimeFormatHolder();

    public static String now() {
        return ((java.text.DateFormat) threadLocal.get()).format(new java.util.Date(System.currentTimeMillis()));
    }
}
