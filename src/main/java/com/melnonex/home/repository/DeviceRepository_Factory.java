/*
 * Builds DeviceRepository instances for the Dagger graph. get() pulls the API manager from its
 * provider and constructs a new repository on every call, without caching it. The static helpers
 * let a component create the factory, or build a repository from a manager it has already
 * resolved.
 */
package com.melnonex.home.repository;

import cc.lormerel.lib.iotkit.core.XJApiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceRepository_Factory implements Factory<DeviceRepository> {
  private final Provider<XJApiManager> xjApiManagerProvider;

  public DeviceRepository_Factory(Provider<XJApiManager> xjApiManagerProvider) {
    this.xjApiManagerProvider = xjApiManagerProvider;
  }

  @Override
  public DeviceRepository get() {
    return provideInstance(xjApiManagerProvider);
  }

  public static DeviceRepository provideInstance(Provider<XJApiManager> xjApiManagerProvider) {
    return new DeviceRepository(xjApiManagerProvider.get());
  }

  public static DeviceRepository_Factory create(Provider<XJApiManager> xjApiManagerProvider) {
    return new DeviceRepository_Factory(xjApiManagerProvider);
  }

  public static DeviceRepository newDeviceRepository(XJApiManager xjApiManager) {
    return new DeviceRepository(xjApiManager);
  }
}
