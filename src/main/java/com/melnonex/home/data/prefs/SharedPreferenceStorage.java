/*
 * Persists the session token, phone, user id, user secret and home id as strings in one private
 * SharedPreferences file, each value under its own key. Each getter returns null when its key was
 * never written or was removed by clear, so callers must check for null.
 */
package com.melnonex.home.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;

/**
 * Implementation of PreferenceStorage which uses android {@link SharedPreferences} to store
 * the application's preferences.
 */

public class SharedPreferenceStorage implements PreferenceStorage {

    /**
     * Name of the single preferences file that holds every key below.
     */
    private static final String PREFS_NAME = "xj_pref";

    private static final String PREF_TOKEN = "pref_token";
    private static final String PREF_USER_PHONE = "pref_user_phone";

    private static final String PREF_USER_ID = "pref_user_id";
    private static final String PREF_USER_SECRET = "pref_user_secret";
    private static final String PREF_HOME_ID = "pref_home_id";

    private final SharedPreferences prefs;

    @Inject
    public SharedPreferenceStorage(Context context) {
        // Uses the application context so this object does not keep a reference to a shorter-lived
        // context it may be injected with.
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public String getToken() {
        return prefs.getString(PREF_TOKEN, null);
    }

    @Override
    public void setToken(String token) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // later getToken sees the new value even before the write completes.
        prefs.edit().putString(PREF_TOKEN, token).apply();
    }

    @Override
    public String getPhone() {
        return prefs.getString(PREF_USER_PHONE, null);
    }

    @Override
    public void setPhone(String phone) {
        prefs.edit().putString(PREF_USER_PHONE, phone).apply();
    }

    @Override
    public String userId() {
        return prefs.getString(PREF_USER_ID, null);
    }

    @Override
    public void setUserId(String userId) {
        prefs.edit().putString(PREF_USER_ID, userId).apply();
    }

    @Override
    public String userSecret() {
        return prefs.getString(PREF_USER_SECRET, null);
    }

    @Override
    public void setUserSecret(String userSecret) {
        prefs.edit().putString(PREF_USER_SECRET, userSecret).apply();
    }

    @Override
    public String homeId() {
        return prefs.getString(PREF_HOME_ID, null);
    }

    @Override
    public void setHomeId(String homeId) {
        prefs.edit().putString(PREF_HOME_ID, homeId).apply();
    }

    @Override
    public void clear() {
        // Removes every key in this file at once (token, phone, user id, secret and home id),
        // after which every getter returns null.
        prefs.edit().clear().apply();
    }
}
