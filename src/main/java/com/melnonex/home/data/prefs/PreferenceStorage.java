package com.melnonex.home.data.prefs;

/**
 * Interface definition for a class that stores application's preferences.
 */

public interface PreferenceStorage {
    /**
     * In the SharedPreferences implementation, getters return null for keys that were never
     * stored.
     */
    String getToken();

    void setToken(String token);

    String getPhone();

    void setPhone(String phone);

    String userId();

    void setUserId(String userId);

    String userSecret();

    void setUserSecret(String userSecret);

    String homeId();

    void setHomeId(String homeId);

    void clear();
}
