/*
 * Assembles the HTTP stack in one chain. An OkHttpClient with two interceptors and 20-second
 * timeouts feeds a Retrofit whose base URL depends on IotKit.isTestServer, and that Retrofit
 * creates the XJApis service. The client, the Retrofit and the service are @Singleton, so every
 * API call shares one client configuration. The host URL is the one unscoped link in the chain.
 */
package com.melnonex.home.di.module;

import cc.lormerel.lib.iotkit.core.IotKit;

import com.melnonex.home.data.http.HostSelectionInterceptor;
import com.melnonex.home.data.http.HttpInterceptor;
import com.melnonex.home.data.http.api.XJApis;
import com.melnonex.home.data.prefs.SharedPreferenceStorage;
import com.melnonex.home.util.lifecycle.LiveDataCallAdapterFactory;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class HttpModule {

    @Singleton
    @Provides
    public OkHttpClient provideOkHttpClient(HttpInterceptor interceptor,
                                            HostSelectionInterceptor hostSelectionInterceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp runs application interceptors in the order they are added. Host selection
        // therefore sees each request before HttpInterceptor does, and swapping these two calls
        // changes which one sees the rewritten request.
        builder.addInterceptor(hostSelectionInterceptor)
                .addInterceptor(interceptor)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
        return builder.build();
    }

    @Singleton
    @Provides
    public Interceptor providerHttpInterceptor(SharedPreferenceStorage storage) {
        return new HttpInterceptor(storage);
    }

    @Singleton
    @Provides
    public HostSelectionInterceptor providerHostSelectionInterceptor() {
        return new HostSelectionInterceptor();
    }

    @Provides
    public String provideHostUrl() {
        return IotKit.isTestServer ? "http://test-server.example/api/" :
                "https://api-server.example/api/";
    }

    @Singleton
    @Provides
    public XJApis provideXjApiService(Retrofit xjRetrofit) {
        return xjRetrofit.create(XJApis.class);
    }

    @Singleton
    @Provides
    public Retrofit provideRetrofit(OkHttpClient client, String host) {
        return new Retrofit.Builder()
                .baseUrl(host)
                .client(client)
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
