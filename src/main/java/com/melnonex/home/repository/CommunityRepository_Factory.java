/*
 * Dagger factory for CommunityRepository that holds one provider per constructor argument: the API
 * interface, the preference storage and the host interceptor. get() resolves all three providers
 * and builds a new repository on every call, without caching it. create wraps the providers into a
 * factory. newCommunityRepository builds a repository directly from values that are already
 * resolved, bypassing the providers.
 */
package com.melnonex.home.repository;

import com.melnonex.home.data.http.HostSelectionInterceptor;
import com.melnonex.home.data.http.api.XJApis;
import com.melnonex.home.data.prefs.PreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityRepository_Factory implements Factory<CommunityRepository> {
  private final Provider<XJApis> xjApisProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  /**
   * Provider of the interceptor whose host the repository changes before each request.
   */
  private final Provider<HostSelectionInterceptor> interceptorProvider;

  public CommunityRepository_Factory(Provider<XJApis> xjApisProvider,
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<HostSelectionInterceptor> interceptorProvider) {
    this.xjApisProvider = xjApisProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public CommunityRepository get() {
    return provideInstance(xjApisProvider, preferenceStorageProvider, interceptorProvider);
  }

  public static CommunityRepository provideInstance(Provider<XJApis> xjApisProvider,
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<HostSelectionInterceptor> interceptorProvider) {
    // Providers are resolved in constructor order: APIs, then preferences, then interceptor.
    return new CommunityRepository(xjApisProvider.get(), preferenceStorageProvider.get(), interceptorProvider.get());
  }

  public static CommunityRepository_Factory create(Provider<XJApis> xjApisProvider,
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<HostSelectionInterceptor> interceptorProvider) {
    return new CommunityRepository_Factory(xjApisProvider, preferenceStorageProvider, interceptorProvider);
  }

  public static CommunityRepository newCommunityRepository(XJApis xjApis,
      PreferenceStorage preferenceStorage, HostSelectionInterceptor interceptor) {
    return new CommunityRepository(xjApis, preferenceStorage, interceptor);
  }
}
