/*
 * Produces OkHttpClient from HttpModule.provideOkHttpClient. Its two interceptors are pulled from
 * their providers only when get() runs. The constructor and create() just store the module and the
 * providers. provideInstance resolves both dependencies and passes them to the static proxy, which
 * invokes the module and rejects null, so a wiring error surfaces when the client is first
 * requested.
 */
package com.melnonex.home.di.module;

import com.melnonex.home.data.http.HostSelectionInterceptor;
import com.melnonex.home.data.http.HttpInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * @see HttpModule#provideOkHttpClient(HttpInterceptor, HostSelectionInterceptor)
 */
public final class HttpModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {

    private final HttpModule module;

    /**
     * Provides the header and request interceptor that the module adds second in the chain.
     */
    private final Provider<HttpInterceptor> interceptorProvider;

    /**
     * Provides the host-rewriting interceptor that the module adds first in the chain.
     */
    private final Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider;

    public HttpModule_ProvideOkHttpClientFactory(HttpModule module,
                                                 Provider<HttpInterceptor> interceptorProvider,
                                                 Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
        this.hostSelectionInterceptorProvider = hostSelectionInterceptorProvider;
    }

    /**
     * This class keeps no client. Each get() builds a new OkHttpClient, and with it a new default
     * connection pool, unless the caller reuses the result.
     */
    @Override
    public OkHttpClient get() {
        return provideInstance(module, interceptorProvider, hostSelectionInterceptorProvider);
    }

    public static OkHttpClient provideInstance(HttpModule module,
                                               Provider<HttpInterceptor> interceptorProvider,
                                               Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
        // Java evaluates arguments left to right, so the HttpInterceptor provider is resolved
        // before the host selection provider. The order in which the module adds them to the chain
        // is fixed inside the module, not here.
        return proxyProvideOkHttpClient(module, interceptorProvider.get(), hostSelectionInterceptorProvider.get());
    }

    public static HttpModule_ProvideOkHttpClientFactory create(HttpModule module,
                                                               Provider<HttpInterceptor> interceptorProvider,
                                                               Provider<HostSelectionInterceptor> hostSelectionInterceptorProvider) {
        return new HttpModule_ProvideOkHttpClientFactory(module, interceptorProvider, hostSelectionInterceptorProvider);
    }

    /**
     * The module returns the built client, and a null result is turned into a NullPointerException
     * with the shown message.
     */
    public static OkHttpClient proxyProvideOkHttpClient(HttpModule instance,
                                                        HttpInterceptor interceptor, HostSelectionInterceptor hostSelectionInterceptor) {
        return Preconditions.checkNotNull(instance.provideOkHttpClient(interceptor, hostSelectionInterceptor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
