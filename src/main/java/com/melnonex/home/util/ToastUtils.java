/*
 * Shows toast messages from any thread and keeps at most one on screen. Text is resolved from a
 * string resource through the application instance when needed. Calls made off the main thread are
 * posted to the main looper. The static sToast is cancelled before each new toast replaces it.
 */
package com.melnonex.home.util;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.melnonex.home.App;

public class ToastUtils {

    /**
     * Holds the last toast shown. It is read and written only inside showToast, which always runs
     * on the main thread.
     */
    private static Toast sToast;

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    public static void showShort(@StringRes int res) {
        show(res, Toast.LENGTH_SHORT);
    }

    private static void show(@StringRes int res, int length) {
        show(App.getInstance().getString(res), length);
    }

    private static void show(final String msg, final int length) {
        Thread currentThread = Thread.currentThread();
        Thread mainThread = Looper.getMainLooper().getThread();
        // The main thread is found by comparing Thread objects. On any other thread the toast is
        // posted through a Handler bound to the main looper, so it appears after this method
        // returns.
        if (currentThread == mainThread) {
            showToast(msg, length);
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showToast(msg, length);
                }
            });
        }
    }

    private static void showToast(String msg, int length) {
        // Cancelling the previous toast makes rapid calls replace each other rather than queue up.
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(App.getInstance(), msg, length);
        sToast.show();
    }

}
