/*
 * Produces PreferenceStorage in two steps. First it resolves a Context from its provider, then it
 * hands that Context to AppModule.providePreferencesStorage and null-checks the result. The
 * constructor only stores the module and the provider, and nothing is resolved until get().
 */
package com.melnonex.home.di.module;

import android.content.Context;

import com.melnonex.home.data.prefs.PreferenceStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @see AppModule#providePreferencesStorage(Context)
 */
public final class AppModule_ProvidePreferencesStorageFactory implements Factory<PreferenceStorage> {

    private final AppModule module;

    /**
     * This provider is resolved lazily. contextProvider.get() runs inside each provideInstance
     * call, not at construction, so an unready Context binding only fails when storage is first
     * requested.
     */
    private final Provider<Context> contextProvider;

    public AppModule_ProvidePreferencesStorageFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public PreferenceStorage get() {
        return provideInstance(module, contextProvider);
    }

    /**
     * Resolving the provider here, before the proxy, keeps proxyProvidePreferencesStorage usable
     * by callers that already hold a Context.
     */
    public static PreferenceStorage provideInstance(AppModule module, Provider<Context> contextProvider) {
        return proxyProvidePreferencesStorage(module, contextProvider.get());
    }

    public static AppModule_ProvidePreferencesStorageFactory create(AppModule module, Provider<Context> contextProvider) {
        return new AppModule_ProvidePreferencesStorageFactory(module, contextProvider);
    }

    /**
     * A null return from the module becomes a NullPointerException instead of an injected null.
     */
    public static PreferenceStorage proxyProvidePreferencesStorage(AppModule instance, Context context) {
        return Preconditions.checkNotNull(instance.providePreferencesStorage(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
