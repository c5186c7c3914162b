/*
 * Adds the stored API token as the api-token header to each request passing through and, on a 401,
 * obtains a new token with the developer key and secret, then repeats the request once.
 */
package cc.lormerel.lib.iotkit.core;

import android.text.TextUtils;

import cc.lormerel.lib.iotkit.bean.http.BaseCallModel;
import cc.lormerel.lib.iotkit.bean.http.DevelopTokenBody;
import cc.lormerel.lib.iotkit.bean.http.DevelopTokenRes;
import cc.lormerel.lib.iotkit.util.IotDbUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class IotkitInterceptor implements Interceptor {

    private static final int AUTHORIZATION_INVALID = 401;
    public String token;
    private static final String API_TOKEN = "api-token";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        String token = IotDbUtils.getApiToken();
        // A null or empty token adds no header, so the request goes out without one.
        setAuthHeader(requestBuilder, token);

        Request request = requestBuilder.build();
        Response originalResponse = chain.proceed(request);
        if (originalResponse.code() == AUTHORIZATION_INVALID) {
            // Locking on the class makes concurrent 401s wait, so only the first refreshes and the
            // rest reuse the token it stored.
            synchronized (IotkitInterceptor.class) {
                String currentToken = IotDbUtils.getApiToken();
                // only refresh if no other request has already replaced the token
                if (currentToken != null && currentToken.equals(token)) {
                    int httpCode = refreshToken();
                    // Integer division keeps the hundreds digit: 200 gives 2 and goes on, while
                    // 401 or 500 give 4 or 5 and the original 401 is returned.
                    if (httpCode / 100 != 2) {
                        return originalResponse;
                    }
                }
                String newToken = IotDbUtils.getApiToken();
                // If no token is stored, because none existed when the request first went out or
                // because the refresh stored null, the 401 is returned.
                if (!TextUtils.isEmpty(newToken)) {
                    // header replaces the earlier api-token value on the reused builder rather
                    // than adding a second one.
                    setAuthHeader(requestBuilder, newToken);
                    request = requestBuilder.build();
                    // The 401 is closed before the retry.
                    originalResponse.close();
                    // The retried response is returned as it is, so a second 401 does not trigger
                    // another refresh.
                    return chain.proceed(request);
                }
            }
        }
        return originalResponse;
    }

    private int refreshToken() throws IOException {
        DevelopTokenBody body = new DevelopTokenBody();
        body.setDeveloperKey(XJAccountManager.getInstance().getDevelopKey());
        body.setDeveloperSecret(XJAccountManager.getInstance().getDevelopSecret());
        retrofit2.Response<BaseCallModel<DevelopTokenRes>> bodyResponse = XJRetrofitHelp.getInstance().service().developToken(body).execute();
        BaseCallModel<DevelopTokenRes> bodyData = bodyResponse.body();
        // A missing body or missing data stores null as the token.
        IotDbUtils.setApiToken((bodyData != null && bodyData.getData() != null) ? bodyData.getData().getAccess_token() : null);
        return bodyResponse.code();
    }

    private void setAuthHeader(Request.Builder builder, String token) {
        if (!TextUtils.isEmpty(token)) {
            builder.header(API_TOKEN, token);
        }
    }
}
