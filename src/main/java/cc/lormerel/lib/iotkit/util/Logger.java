/*
 * Writes messages to Android's log at four levels under one fixed tag, checking IotKit.isLoggable
 * anew on every call.
 */
package cc.lormerel.lib.iotkit.util;

import android.util.Log;

import cc.lormerel.lib.iotkit.core.IotKit;

/**
 * 日志工具, IotKit.isLoggable为false时不输出
 */
public class Logger {

    private static final String TAG = "lormerel_iotkit";

    public static void d(String msg) {
        // A false flag drops the message; nothing is kept for later.
        if (IotKit.isLoggable) {
            Log.d(TAG, msg);
        }
    }

    public static void i(String msg) {
        if (IotKit.isLoggable) {
            Log.i(TAG, msg);
        }
    }

    public static void w(String msg) {
        if (IotKit.isLoggable) {
            Log.w(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (IotKit.isLoggable) {
            Log.e(TAG, msg);
        }
    }
}
