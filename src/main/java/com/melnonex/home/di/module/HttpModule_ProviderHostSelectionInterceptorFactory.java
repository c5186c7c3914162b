/*
 * Produces a HostSelectionInterceptor through HttpModule.providerHostSelectionInterceptor, which
 * constructs one with no arguments. The static proxy null-checks the result before it can be
 * injected.
 */
package com.melnonex.home.di.module;

import com.melnonex.home.data.http.HostSelectionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * @see HttpModule#providerHostSelectionInterceptor()
 */
public final class HttpModule_ProviderHostSelectionInterceptorFactory implements Factory<HostSelectionInterceptor> {

    private final HttpModule module;

    public HttpModule_ProviderHostSelectionInterceptorFactory(HttpModule module) {
        this.module = module;
    }

    @Override
    public HostSelectionInterceptor get() {
        // This class holds no instance, so each get() constructs another interceptor. Any state an
        // interceptor keeps is shared only if the caller reuses one result.
        return provideInstance(module);
    }

    public static HostSelectionInterceptor provideInstance(HttpModule module) {
        return proxyProviderHostSelectionInterceptor(module);
    }

    public static HttpModule_ProviderHostSelectionInterceptorFactory create(HttpModule module) {
        return new HttpModule_ProviderHostSelectionInterceptorFactory(module);
    }

    /**
     * A null from the module becomes a NullPointerException rather than a missing interceptor in
     * the client chain.
     */
    public static HostSelectionInterceptor proxyProviderHostSelectionInterceptor(HttpModule instance) {
        return Preconditions.checkNotNull(instance.providerHostSelectionInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
