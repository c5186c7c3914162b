/*
 * Forwards log calls to the orhanobut Logger while isDebug is set. The one-argument e and w pass
 * TAG as the message, with obj as its argument.
 */
package com.melnonex.home.util;

import com.orhanobut.logger.Logger;

public class LogUtil {

  private static final String TAG = "com.melnonex.home";

  /**
   * Nothing in this class changes this flag, so logging is always on.
   */
  private static boolean isDebug = true;

  public static void e(String content, Object obj) {
    if (isDebug) {
      Logger.e(content, obj);
    }
  }

  public static void e(Object obj) {
    e(TAG, obj);
  }

  public static void w(String content, Object obj) {
    if (isDebug) {
      Logger.w(content, obj);
    }
  }

  public static void w(Object obj) {
    w(TAG, obj);
  }

  public static void d(String content) {
    if (isDebug) {
      Logger.d(content);
    }
  }

  public static void i(String message) {
    if (isDebug) {
      Logger.i(message);
    }
  }

}
