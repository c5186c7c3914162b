/*
 * Dagger Factory that builds UserRepository from a provider of XJApis. get and provideInstance
 * construct a new instance on every call, so any sharing of the singleton is left to the component
 * that uses this factory.
 */
package com.melnonex.home.repository;

import com.melnonex.home.data.http.api.XJApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<XJApis> xjApisProvider;

  public UserRepository_Factory(Provider<XJApis> xjApisProvider) {
    this.xjApisProvider = xjApisProvider;
  }

  @Override
  public UserRepository get() {
    return provideInstance(xjApisProvider);
  }

  public static UserRepository provideInstance(Provider<XJApis> xjApisProvider) {
    // The XJApis provider is resolved on each call.
    return new UserRepository(xjApisProvider.get());
  }

  public static UserRepository_Factory create(Provider<XJApis> xjApisProvider) {
    return new UserRepository_Factory(xjApisProvider);
  }

  public static UserRepository newUserRepository(XJApis xjApis) {
    return new UserRepository(xjApis);
  }
}
