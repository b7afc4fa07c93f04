/*
 * Small helpers for the running SDK level and runtime permission checks; hasPermissions runs
 * hasPermission on each name in order.
 */
package com.lorretec;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public final class AndroidUtils {
    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True only when every permission is granted; an empty array counts as granted.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            // Stops at the first name not granted, so when the first entry is denied the rest are
            // never checked.
            if (!hasPermission(context, permission)) return false;
        }
        return true;
    }
}
