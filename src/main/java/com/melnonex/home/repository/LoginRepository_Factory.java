/*
 * Builds LoginRepository instances for the Dagger graph. get() pulls the API interface from its
 * provider and constructs a new repository on every call, without caching it. The static helpers
 * create the factory, or build a repository from an interface that is already resolved.
 */
package com.melnonex.home.repository;

import com.melnonex.home.data.http.api.XJApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<XJApis> xjApisProvider;

  public LoginRepository_Factory(Provider<XJApis> xjApisProvider) {
    this.xjApisProvider = xjApisProvider;
  }

  @Override
  public LoginRepository get() {
    return provideInstance(xjApisProvider);
  }

  public static LoginRepository provideInstance(Provider<XJApis> xjApisProvider) {
    return new LoginRepository(xjApisProvider.get());
  }

  public static LoginRepository_Factory create(Provider<XJApis> xjApisProvider) {
    return new LoginRepository_Factory(xjApisProvider);
  }

  public static LoginRepository newLoginRepository(XJApis xjApis) {
    return new LoginRepository(xjApis);
  }
}
