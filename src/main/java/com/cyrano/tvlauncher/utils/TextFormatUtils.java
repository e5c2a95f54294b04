package com.cyrano.tvlauncher.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TextFormatUtils {
    /** A Unix time in seconds as a date; an empty pattern means yyyy-MM-dd. */
    public static String format(String unixTime, String pattern) {
        String p = pattern == null || pattern.isEmpty() ? "yyyy-MM-dd" : pattern;
        return new SimpleDateFormat(p, Locale.US).format(new Date(Long.parseLong(unixTime.trim()) * 1000L));
    }
}
