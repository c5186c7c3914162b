/*
 * Dagger factory for HttpInterceptor. get and provideInstance ask the provider for storage and
 * build a new interceptor on every call. create only wraps the provider, and newHttpInterceptor
 * takes the storage directly without a provider.
 */
package com.melnonex.home.data.http;

import com.melnonex.home.data.prefs.SharedPreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpInterceptor_Factory implements Factory<HttpInterceptor> {
    private final Provider<SharedPreferenceStorage> preferenceStorageProvider;

    public HttpInterceptor_Factory(Provider<SharedPreferenceStorage> preferenceStorageProvider) {
        this.preferenceStorageProvider = preferenceStorageProvider;
    }

    @Override
    public HttpInterceptor get() {
        return provideInstance(preferenceStorageProvider);
    }

    public static HttpInterceptor provideInstance(Provider<SharedPreferenceStorage> preferenceStorageProvider) {
        return new HttpInterceptor(preferenceStorageProvider.get());
    }

    public static HttpInterceptor_Factory create(Provider<SharedPreferenceStorage> preferenceStorageProvider) {
        return new HttpInterceptor_Factory(preferenceStorageProvider);
    }

    public static HttpInterceptor newHttpInterceptor(SharedPreferenceStorage preferenceStorage) {
        return new HttpInterceptor(preferenceStorage);
    }
}
