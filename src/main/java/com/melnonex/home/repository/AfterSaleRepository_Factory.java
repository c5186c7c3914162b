/*
 * Builds AfterSaleRepository instances for the Dagger graph. get() pulls the API manager from its
 * provider and constructs a new repository on every call, without caching it. The static helpers
 * let a component create the factory, or build a repository from a manager it has already
 * resolved.
 */
package com.melnonex.home.repository;

import cc.lormerel.lib.iotkit.core.XJApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AfterSaleRepository_Factory implements Factory<AfterSaleRepository> {
  private final Provider<XJApiManager> xjApiManagerProvider;

  public AfterSaleRepository_Factory(Provider<XJApiManager> xjApiManagerProvider) {
    this.xjApiManagerProvider = xjApiManagerProvider;
  }

  @Override
  public AfterSaleRepository get() {
    return provideInstance(xjApiManagerProvider);
  }

  public static AfterSaleRepository provideInstance(Provider<XJApiManager> xjApiManagerProvider) {
    return new AfterSaleRepository(xjApiManagerProvider.get());
  }

  public static AfterSaleRepository_Factory create(Provider<XJApiManager> xjApiManagerProvider) {
    return new AfterSaleRepository_Factory(xjApiManagerProvider);
  }

  public static AfterSaleRepository newAfterSaleRepository(XJApiManager xjApiManager) {
    return new AfterSaleRepository(xjApiManager);
  }
}
