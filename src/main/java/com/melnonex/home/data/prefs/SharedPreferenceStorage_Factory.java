/*
 * Lets the dependency graph build SharedPreferenceStorage: create wraps a Context provider, and
 * get() asks that provider for a Context on every call before constructing. Nothing is cached
 * here, so keeping a single instance is up to whatever wraps this factory.
 */
package com.melnonex.home.data.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new SharedPreferenceStorage over the same preference file.
 */
public final class SharedPreferenceStorage_Factory implements Factory<SharedPreferenceStorage> {
    private final Provider<Context> contextProvider;

    public SharedPreferenceStorage_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferenceStorage get() {
        return provideInstance(contextProvider);
    }

    public static SharedPreferenceStorage provideInstance(Provider<Context> contextProvider) {
        return new SharedPreferenceStorage(contextProvider.get());
    }

    public static SharedPreferenceStorage_Factory create(Provider<Context> contextProvider) {
        return new SharedPreferenceStorage_Factory(contextProvider);
    }

    /**
     * Builds the storage from a Context the caller already holds, without going through any
     * provider.
     */
    public static SharedPreferenceStorage newSharedPreferenceStorage(Context context) {
        return new SharedPreferenceStorage(context);
    }
}
