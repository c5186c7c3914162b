package cc.lormerel.lib.iotkit.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences holding the user id and the platform api token. init must run first.
 */
public class IotDbUtils {

    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_API_TOKEN = "api_token";

    private static SharedPreferences sp;

    public static void init(Context context, String prefName) {
        sp = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }

    public static void setUserId(String userId) {
        sp.edit().putString(KEY_USER_ID, userId).apply();
    }

    public static String getUserId() {
        return sp.getString(KEY_USER_ID, null);
    }

    /**
     * "" when no token is stored, so the first 401 still matches and triggers a refresh.
     */
    public static String getApiToken() {
        return sp.getString(KEY_API_TOKEN, "");
    }

    // null removes the stored token
    public static void setApiToken(String apiToken) {
        sp.edit().putString(KEY_API_TOKEN, apiToken).apply();
    }
}
