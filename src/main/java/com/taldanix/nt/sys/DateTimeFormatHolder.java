package com.taldanix.nt.sys;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Per-thread "yyyy-MM-dd HH:mm:ss" formatter for console and log-line timestamps, using the
 * default time zone.
 */
final class DateTimeFormatHolder extends ThreadLocal<DateFormat> {

    protected DateFormat createFormat() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    }

    @Override
    protected DateFormat initialValue() {
        return createFormat();
    }
}
