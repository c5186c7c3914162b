/*
 * Produces the XJApis service object. It resolves a Retrofit from its provider and calls
 * create(XJApis.class) through HttpModule.provideXjApiService, so every endpoint shares that
 * Retrofit's base URL, client, call adapter and converter.
 */
package com.melnonex.home.di.module;

import com.melnonex.home.data.http.api.XJApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * @see HttpModule#provideXjApiService(Retrofit)
 */
public final class HttpModule_ProvideXjApiServiceFactory implements Factory<XJApis> {

    private final HttpModule module;

    /**
     * This provider is resolved per get() call, so the service is bound to whichever Retrofit the
     * provider hands back at that time.
     */
    private final Provider<Retrofit> retrofitProvider;

    public HttpModule_ProvideXjApiServiceFactory(HttpModule module,
                                                 Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public XJApis get() {
        return provideInstance(module, retrofitProvider);
    }

    public static XJApis provideInstance(HttpModule module, Provider<Retrofit> retrofitProvider) {
        // Retrofit validates the interface when create is called, and it checks each method as
        // that method is first used, so a malformed XJApis declaration fails at injection or on
        // that first use.
        return proxyProvideXjApiService(module, retrofitProvider.get());
    }

    public static HttpModule_ProvideXjApiServiceFactory create(HttpModule module,
                                                               Provider<Retrofit> retrofitProvider) {
        return new HttpModule_ProvideXjApiServiceFactory(module, retrofitProvider);
    }

    public static XJApis proxyProvideXjApiService(HttpModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNull(instance.provideXjApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
