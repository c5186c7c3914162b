/*
 * Reads and writes a few app settings (home id, user id, phone number and a guide-completed flag)
 * in one private SharedPreferences file, reached through the App singleton. Each call fetches the
 * preferences anew, so App.getInstance() must be available whenever any method runs.
 */
package com.melnonex.home.util;

import android.content.Context;

import com.melnonex.home.App;

/**
 * SharedPreferences工具类
 */
public class PreferenceStorageUtils {

  private static final String PREF_HOME_ID = "pref_home_id";
  private static final String PREF_USER_ID = "pref_user_id";
  private static final String PREF_PHONE = "pref_user_phone";
  private static final String PREF_GUIDE_COMPLETED = "pref_guide_completed";
  private static final String FILE_NAME = "xj_pref";

  /**
   * Returns an empty string when no home id has been saved.
   */
  public static String getHomeId() {
    return App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        .getString(PREF_HOME_ID, "");
  }

  public static void setHomeId(String homeId) {
    // apply() updates memory at once and writes to disk in the background, so a read right after
    // it already sees the new value.
    App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        .edit().putString(PREF_HOME_ID, homeId).apply();
  }

  public static boolean getGuideCompleted() {
    return App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        .getBoolean(PREF_GUIDE_COMPLETED, false);
  }

  /**
   * The flag can only be turned on here, and nothing in this class clears it.
   */
  public static void setGuideCompleted() {
    App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        .edit().putBoolean(PREF_GUIDE_COMPLETED, true)
        .apply();
  }

  /**
   * The user id is only read here, because this class has no setter for it.
   */
  public static String getUserId() {
    return App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        .getString(PREF_USER_ID, "");
  }

  public static String getPhoneNumber() {
    return App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        .getString(PREF_PHONE, "");
  }

  public static void setPhoneNumber(String phoneNumber) {
    App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        .edit().putString(PREF_PHONE, phoneNumber).apply();
  }

}
