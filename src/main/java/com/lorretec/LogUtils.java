/*
 * Static wrappers that forward to android.util.Log at debug, info, warn and error levels, each
 * writing only while the shared enabled flag is true. The tagless overloads use the fixed TAG, and
 * both log methods go through debug(tag, message), so each level's flag check sits in one place.
 */
package com.lorretec;

import android.util.Log;

/**
 * The app's log facade over android.util.Log; setEnabled(false) silences it (release builds).
 */
public final class LogUtils {
    private static final String TAG = "LogUtils";
    /**
     * One flag for the whole process; it starts true, so messages are written until
     * setEnabled(false) is called.
     */
    private static boolean enabled = true;

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static void log(String message) {
        debug(TAG, message);
    }

    public static void log(String tag, String message) {
        debug(tag, message);
    }

    public static void debug(String message) {
        debug(TAG, message);
    }

    public static void debug(String tag, String message) {
        // String.valueOf passes a null message on as the text "null".
        if (enabled) Log.d(tag, String.valueOf(message));
    }

    public static void info(String message) {
        if (enabled) Log.i(TAG, String.valueOf(message));
    }

    public static void warn(String message) {
        warn(TAG, message);
    }

    public static void warn(String tag, String message) {
        if (enabled) Log.w(tag, String.valueOf(message));
    }

    public static void error(String message) {
        error(TAG, message);
    }

    public static void error(String tag, String message) {
        if (enabled) Log.e(tag, String.valueOf(message));
    }
}
