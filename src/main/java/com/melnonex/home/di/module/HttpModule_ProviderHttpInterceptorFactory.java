/*
 * Produces an okhttp3.Interceptor from HttpModule.providerHttpInterceptor. The module wraps a
 * SharedPreferenceStorage resolved at get() time in a new HttpInterceptor. The return type is the
 * OkHttp interface, so this binding is keyed as Interceptor, not as HttpInterceptor. The static
 * proxy rejects a null result.
 */
package com.melnonex.home.di.module;

import com.melnonex.home.data.prefs.SharedPreferenceStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

/**
 * @see HttpModule#providerHttpInterceptor(SharedPreferenceStorage)
 */
public final class HttpModule_ProviderHttpInterceptorFactory implements Factory<Interceptor> {

    private final HttpModule module;

    /**
     * This provider asks for the concrete SharedPreferenceStorage type, not the PreferenceStorage
     * interface that AppModule provides, so it resolves through whatever binding exists for the
     * concrete class.
     */
    private final Provider<SharedPreferenceStorage> storageProvider;

    public HttpModule_ProviderHttpInterceptorFactory(HttpModule module,
                                                     Provider<SharedPreferenceStorage> storageProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
    }

    @Override
    public Interceptor get() {
        return provideInstance(module, storageProvider);
    }

    public static Interceptor provideInstance(HttpModule module,
                                              Provider<SharedPreferenceStorage> storageProvider) {
        // The storage is resolved on each call before the proxy runs, so the interceptor receives
        // whatever storage instance the provider returns at that moment.
        return proxyProviderHttpInterceptor(module, storageProvider.get());
    }

    public static HttpModule_ProviderHttpInterceptorFactory create(HttpModule module,
                                                                  Provider<SharedPreferenceStorage> storageProvider) {
        return new HttpModule_ProviderHttpInterceptorFactory(module, storageProvider);
    }

    /**
     * This static form takes a ready storage. A null return from the module becomes a
     * NullPointerException carrying the shown message.
     */
    public static Interceptor proxyProviderHttpInterceptor(HttpModule instance,
                                                           SharedPreferenceStorage storage) {
        return Preconditions.checkNotNull(instance.providerHttpInterceptor(storage), "Cannot return null from a non-@Nullable @Provides method");
    }
}
