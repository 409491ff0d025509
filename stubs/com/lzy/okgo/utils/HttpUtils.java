/*
 * Stand-in for HttpUtils of the lzy OkGo library (com.lzy.okgo.utils): runOnUiThread posts a
 * Runnable to the main thread. Only the member the app calls.
 */
package com.lzy.okgo.utils;

import android.os.Handler;
import android.os.Looper;

public class HttpUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }
}
