// Stand-in for the Tencent ads SDK (com.qq.e), which is not served on Maven Central. The SDK entry point:
// initWithoutStart records the app id, start reports back on the main thread. The stand-in serves no ads, so
// starting it succeeds at once and every later ad request answers "no ad".
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class GDTAdSdk {
    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    private static Context appContext;
    private static String appId;
    private static boolean started;

    private GDTAdSdk() {
    }

    public static void initWithoutStart(Context context, String id) {
        appContext = context.getApplicationContext();
        appId = id;
    }

    public static void start(OnStartListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appContext == null || appId == null || appId.isEmpty()) {
                started = false;
                listener.onStartFailed(new IllegalStateException("GDTAdSdk.initWithoutStart was not called"));
            } else {
                started = true;
                listener.onStartSuccess();
            }
        });
    }

    public static boolean isStarted() {
        return started;
    }
}
