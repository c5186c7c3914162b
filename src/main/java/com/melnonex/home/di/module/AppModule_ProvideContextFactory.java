/*
 * Adapts AppModule.provideContext to Dagger's Factory interface. get() takes the App from
 * applicationProvider, passes it to the module method and checks the result for null. Every call
 * repeats these steps, so the Context is whatever provideContext returns for that App, and nothing
 * is cached here.
 */
package com.melnonex.home.di.module;

import android.content.Context;

import com.melnonex.home.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @see AppModule#provideContext(App)
 */
public final class AppModule_ProvideContextFactory implements Factory<Context> {

    /**
     * Held as an instance because provideContext is an instance method of the module.
     */
    private final AppModule module;

    private final Provider<App> applicationProvider;

    public AppModule_ProvideContextFactory(AppModule module, Provider<App> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Context get() {
        return provideInstance(module, applicationProvider);
    }

    public static Context provideInstance(AppModule module, Provider<App> applicationProvider) {
        return proxyProvideContext(module, applicationProvider.get());
    }

    public static AppModule_ProvideContextFactory create(AppModule module, Provider<App> applicationProvider) {
        return new AppModule_ProvideContextFactory(module, applicationProvider);
    }

    /**
     * A null context throws NullPointerException here, before any storage is built on it.
     */
    public static Context proxyProvideContext(AppModule instance, App application) {
        return Preconditions.checkNotNull(instance.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
