/*
 * Dagger Factory that builds QiNiuRepository from a provider of XJApis. Both get and
 * provideInstance create a new repository on every call, and newQiNiuRepository builds one
 * directly from an XJApis the caller already has.
 */
package com.melnonex.home.repository;

import com.melnonex.home.data.http.api.XJApis;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QiNiuRepository_Factory implements Factory<QiNiuRepository> {
  private final Provider<XJApis> xjApisProvider;

  public QiNiuRepository_Factory(Provider<XJApis> xjApisProvider) {
    this.xjApisProvider = xjApisProvider;
  }

  @Override
  public QiNiuRepository get() {
    return provideInstance(xjApisProvider);
  }

  public static QiNiuRepository provideInstance(Provider<XJApis> xjApisProvider) {
    // The provider is resolved on each call, not when the factory is created.
    return new QiNiuRepository(xjApisProvider.get());
  }

  public static QiNiuRepository_Factory create(Provider<XJApis> xjApisProvider) {
    return new QiNiuRepository_Factory(xjApisProvider);
  }

  public static QiNiuRepository newQiNiuRepository(XJApis xjApis) {
    return new QiNiuRepository(xjApis);
  }
}
