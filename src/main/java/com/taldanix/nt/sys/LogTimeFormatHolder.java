package com.taldanix.nt.sys;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Per-thread formatter for the timestamps of logged lines, with the same pattern as
 * DateTimeFormatHolder.
 */
final class LogTimeFormatHolder extends ThreadLocal {

    protected DateFormat createFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    }

    @Override
    protected Object initialValue() {
        return createFormat();
    }
}
