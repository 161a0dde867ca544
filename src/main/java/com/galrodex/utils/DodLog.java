/*
 * Writes info lines to logcat, dropped after enableLog(false); Log always uses the DodSdk tag,
 * while i takes any tag.
 */
package com.galrodex.utils;

import android.util.Log;

public class DodLog {
    public static final String TAG = "DodSdk";
    private static boolean sEnabled = true;

    public static void enableLog(boolean enable) {
        sEnabled = enable;
    }

    public static void Log(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (sEnabled) {
            Log.i(tag, msg);
        }
    }
}
