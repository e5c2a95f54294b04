/*
 * Every read goes to one private preferences file named config, whatever context is passed.
 */
package com.cyrano.tvlauncher.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The one preferences file of every screen. */
public class PrefsUtils {
    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        // defValue comes back when the key is absent.
        return prefs(context).getString(key, defValue);
    }
}
