/*
 * Builds DeviceManageViewModel for Dagger. get() pulls a DeviceRepository from the provider on
 * each call and passes it to the constructor, so every get() yields a new view model. The static
 * helpers build one from a provider or from a ready repository.
 */
package com.melnonex.home.ui.mine;

import com.melnonex.home.repository.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceManageViewModel_Factory implements Factory<DeviceManageViewModel> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public DeviceManageViewModel_Factory(Provider<DeviceRepository> deviceRepositoryProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public DeviceManageViewModel get() {
    return provideInstance(deviceRepositoryProvider);
  }

  /**
   * Resolves the provider at call time, not when the factory is created.
   */
  public static DeviceManageViewModel provideInstance(
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new DeviceManageViewModel(deviceRepositoryProvider.get());
  }

  public static DeviceManageViewModel_Factory create(
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new DeviceManageViewModel_Factory(deviceRepositoryProvider);
  }

  public static DeviceManageViewModel newDeviceManageViewModel(DeviceRepository deviceRepository) {
    return new DeviceManageViewModel(deviceRepository);
  }
}
