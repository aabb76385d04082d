/*
 * Gives each thread its own "yyyy-MM-dd" SimpleDateFormat, built on first get(). LogToFile uses it
 * to put the day into log file names.
 */
package com.taldanix.nt.sys;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

final class DateFormatHolder extends ThreadLocal<DateFormat> {

    protected DateFormat createFormat() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    }

    @Override
    protected DateFormat initialValue() {
        return createFormat();
    }
}
