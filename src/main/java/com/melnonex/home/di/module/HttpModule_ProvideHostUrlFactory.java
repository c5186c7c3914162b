/*
 * Exposes the host URL string from HttpModule.provideHostUrl, with a null check on the result.
 */
package com.melnonex.home.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * @see HttpModule#provideHostUrl()
 */
public final class HttpModule_ProvideHostUrlFactory implements Factory<String> {

    private final HttpModule module;

    public HttpModule_ProvideHostUrlFactory(HttpModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideInstance(module);
    }

    public static String provideInstance(HttpModule module) {
        return proxyProvideHostUrl(module);
    }

    public static HttpModule_ProvideHostUrlFactory create(HttpModule module) {
        return new HttpModule_ProvideHostUrlFactory(module);
    }

    /**
     * The string reflects IotKit.isTestServer at the moment of this call. A null from the module
     * becomes a NullPointerException.
     */
    public static String proxyProvideHostUrl(HttpModule instance) {
        return Preconditions.checkNotNull(instance.provideHostUrl(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
