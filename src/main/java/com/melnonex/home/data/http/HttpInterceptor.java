/*
 * OkHttp interceptor that adds the stored bearer token to each request except those to the
 * community host, and answers a 401 by refreshing the token once and retrying. The refresh runs
 * under the class lock. Only a thread whose sent token still matches the stored one calls the
 * refresh endpoint; a thread that finds a newer token just retries with it. A 4xx from the
 * refresh, or a 403 on any request, clears stored data, logs the account out and opens the login
 * screen as a new task.
 */
package com.melnonex.home.data.http;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cc.lormerel.lib.iotkit.core.XJAccountManager;

import com.melnonex.home.App;
import com.melnonex.home.data.http.bean.ResAuthTokenNew;
import com.melnonex.home.data.prefs.SharedPreferenceStorage;
import com.melnonex.home.ui.LoginActivity;
import com.melnonex.home.util.ToastUtils;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpInterceptor implements Interceptor {
    public static final String AUTHORIZATION = "Authorization";

    private static final int AUTHORIZATION_INVALID = 401;
    private final SharedPreferenceStorage mPreferenceStorage;

    @Inject
    public HttpInterceptor(SharedPreferenceStorage preferenceStorage) {
        mPreferenceStorage = preferenceStorage;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        // The host must match exactly; a matching request goes out unchanged.
        if (HttpCommunityUrl.HOST.equals(request.url().host())) {
            return chain.proceed(request);
        }
        Request.Builder builder = request.newBuilder();
        String token = mPreferenceStorage.getToken();
        // With no stored token the request is sent without the header.
        setAuthHeader(builder, token);
        Response response = chain.proceed(builder.build());
        if (response.code() == AUTHORIZATION_INVALID) {
            synchronized (HttpInterceptor.class) {
                String currentToken = mPreferenceStorage.getToken();
                // If another thread refreshed while this one waited for the lock, the stored token
                // differs from the sent one, so this skips the refresh and goes straight to the
                // retry.
                if (currentToken != null && !TextUtils.isEmpty(currentToken) && currentToken.equals(token)) {
                    // Groups the refresh status by hundreds: 200 gives 2, 401 gives 4, 500 gives
                    // 5.
                    switch (refreshToken() / 100) {
                        case 2:
                            // 2xx
                            break;
                        // After logout this case runs on into default, so the original 401
                        // response is returned without a retry.
                        case 4:
                            // 4xx
                            logout();
                        default:
                            // other code
                            return response;
                    }
                }
                // If no token is stored at this point, the block is left and the 401 response is
                // returned at the end.
                String newToken = mPreferenceStorage.getToken();
                if (!TextUtils.isEmpty(newToken)) {
                    setAuthHeader(builder, newToken);
                    // The retried response is returned as is; a second 401 does not trigger
                    // another refresh. The first response is closed before it.
                    response.close();
                    return chain.proceed(builder.build());
                }
            }
        } else if (response.code() == 403) {
            logout();
        }
        return response;
    }

    private void setAuthHeader(Request.Builder builder, String token) {
        if (!TextUtils.isEmpty(token)) {
            // header replaces any earlier Authorization value, so the retry overwrites the old
            // token instead of adding a second header.
            builder.header(AUTHORIZATION, String.format("Bearer %s", token));
        }
    }

    private int refreshToken() throws IOException {
        // Runs synchronously on the calling thread while the class lock is held, so other threads
        // that got a 401 wait for it.
        retrofit2.Response<ResAuthTokenNew> response = App.getInstance().getXJApis().authTokenNew().execute();
        ResAuthTokenNew body = response.body();
        String accessToken = body != null ? body.getData().getAccess_token() : null;
        // With no body, as after a failed refresh, the stored token stays.
        if (accessToken != null) {
            mPreferenceStorage.setToken(accessToken);
        }
        // The HTTP status is returned whether or not a token was stored.
        return response.code();
    }

    private void logout() {
        mPreferenceStorage.clear();
        XJAccountManager.getInstance().logout();
        Intent intent = new Intent(App.getInstance(), LoginActivity.class);
        // NEW_TASK is required to start an activity from the application context, and CLEAR_TASK
        // removes the existing screens so the back button cannot return past login.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        App.getInstance().getApplicationContext().startActivity(intent);
        ToastUtils.showShort("请重新登录");
    }
}
