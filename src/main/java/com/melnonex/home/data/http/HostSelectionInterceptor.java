package com.melnonex.home.data.http;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends requests to another host while one is set. Scheme, port and path stay as Retrofit built
 * them; a null host restores the default.
 */
public class HostSelectionInterceptor implements Interceptor {

    private volatile String host;

    public void setHost(@Nullable String host) {
        this.host = host;
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        // Read once, so a concurrent setHost cannot change it halfway through.
        String host = this.host;
        if (host != null) {
            HttpUrl newUrl = request.url().newBuilder()
                    .host(host)
                    .build();
            request = request.newBuilder()
                    .url(newUrl)
                    .build();
        }
        return chain.proceed(request);
    }
}
