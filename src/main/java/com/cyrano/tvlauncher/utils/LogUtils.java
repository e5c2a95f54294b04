/*
 * Passes a message to the Android debug log under the given tag.
 */
package com.cyrano.tvlauncher.utils;

import android.util.Log;

public class LogUtils {
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
