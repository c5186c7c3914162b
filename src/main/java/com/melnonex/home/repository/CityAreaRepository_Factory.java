/*
 * Builds CityAreaRepository instances for the Dagger graph. get() pulls the executors from its
 * provider and constructs a new repository on every call, without caching it. The static helpers
 * let a component create the factory, or build a repository from executors it has already
 * resolved.
 */
package com.melnonex.home.repository;

import com.melnonex.home.AppExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityAreaRepository_Factory implements Factory<CityAreaRepository> {
  private final Provider<AppExecutors> appExecutorsProvider;

  public CityAreaRepository_Factory(Provider<AppExecutors> appExecutorsProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public CityAreaRepository get() {
    return provideInstance(appExecutorsProvider);
  }

  public static CityAreaRepository provideInstance(Provider<AppExecutors> appExecutorsProvider) {
    return new CityAreaRepository(appExecutorsProvider.get());
  }

  public static CityAreaRepository_Factory create(Provider<AppExecutors> appExecutorsProvider) {
    return new CityAreaRepository_Factory(appExecutorsProvider);
  }

  public static CityAreaRepository newCityAreaRepository(AppExecutors appExecutors) {
    return new CityAreaRepository(appExecutors);
  }
}
