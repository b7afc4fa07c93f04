/*
 * Reads the app's own version from the package manager and opens other apps, market pages, links
 * and mail through intents. Every launch goes through start, which adds FLAG_ACTIVITY_NEW_TASK for
 * a non-Activity context and reports whether an activity was found. openAppMarket uses that result
 * to fall back to the web page when no app handles the market uri.
 */
package com.lorretec.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.lorretec.LogUtils;

public final class AppUtils {
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static long getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        if (info == null) return 0;
        // getLongVersionCode exists only from API 28 (P); on older versions the int versionCode
        // field is read and widened to long.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Callers turn this null into "" for the name or 0 for the code.
            return null;
        }
    }

    /**
     * Starts the installed app, or opens its page in the app market when it is not installed.
     */
    public static void openApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            openAppMarket(context, packageName);
        } else {
            start(context, intent);
        }
    }

    /**
     * The app's page in a market app, else on the web.
     */
    public static void openAppMarket(Context context, String packageName) {
        if (!start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)))) {
            openUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    public static void openUrl(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void sendEmail(Context context, String address) {
        start(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)));
    }

    private static boolean start(Context context, Intent intent) {
        try {
            // Starting an activity from a non-Activity context, such as the application context,
            // needs a new task. The flag is added to the caller's own intent.
            if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            LogUtils.warn("AppUtils no activity for " + intent.getData());
            return false;
        }
    }
}
