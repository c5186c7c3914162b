/*
 * Produces the Retrofit instance from HttpModule.provideRetrofit. It resolves the OkHttpClient and
 * the base URL string from their providers at get() time and passes both to the static proxy,
 * which null-checks the module's result.
 */
package com.melnonex.home.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * @see HttpModule#provideRetrofit(OkHttpClient, String)
 */
public final class HttpModule_ProvideRetrofitFactory implements Factory<Retrofit> {

    private final HttpModule module;

    private final Provider<OkHttpClient> clientProvider;

    /**
     * Supplies the base URL. Whatever IotKit.isTestServer is when this provider is resolved
     * becomes the Retrofit's fixed base URL.
     */
    private final Provider<String> urlProvider;

    public HttpModule_ProvideRetrofitFactory(HttpModule module, Provider<OkHttpClient> clientProvider,
                                             Provider<String> urlProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.urlProvider = urlProvider;
    }

    @Override
    public Retrofit get() {
        return provideInstance(module, clientProvider, urlProvider);
    }

    public static Retrofit provideInstance(HttpModule module, Provider<OkHttpClient> clientProvider,
                                           Provider<String> urlProvider) {
        // Both providers are resolved on every call, so each get() builds a new Retrofit around
        // whatever client and URL those providers return at that moment.
        return proxyProvideRetrofit(module, clientProvider.get(), urlProvider.get());
    }

    public static HttpModule_ProvideRetrofitFactory create(HttpModule module,
                                                           Provider<OkHttpClient> clientProvider,
                                                           Provider<String> urlProvider) {
        return new HttpModule_ProvideRetrofitFactory(module, clientProvider, urlProvider);
    }

    /**
     * Retrofit.Builder.build() fails on a base URL without a trailing slash before this null check
     * is reached. The null check only covers the module returning null.
     */
    public static Retrofit proxyProvideRetrofit(HttpModule instance, OkHttpClient client,
                                                String url) {
        return Preconditions.checkNotNull(instance.provideRetrofit(client, url), "Cannot return null from a non-@Nullable @Provides method");
    }
}
