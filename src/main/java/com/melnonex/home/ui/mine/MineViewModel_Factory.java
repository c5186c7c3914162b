/*
 * Builds MineViewModel from a UserRepository and a DeviceRepository taken from their providers.
 * get() resolves both providers on every call, so each call yields a new view model. That view
 * model's constructor immediately picks the user source and subscribes to the device list.
 */
package com.melnonex.home.ui.mine;

import com.melnonex.home.repository.DeviceRepository;
import com.melnonex.home.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineViewModel_Factory implements Factory<MineViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public MineViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public MineViewModel get() {
    return provideInstance(userRepositoryProvider, deviceRepositoryProvider);
  }

  /**
   * Argument order matches the constructor: user repository first, device repository second.
   */
  public static MineViewModel provideInstance(Provider<UserRepository> userRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new MineViewModel(userRepositoryProvider.get(), deviceRepositoryProvider.get());
  }

  public static MineViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new MineViewModel_Factory(userRepositoryProvider, deviceRepositoryProvider);
  }

  /**
   * Builds the view model directly from ready repositories, without going through providers.
   */
  public static MineViewModel newMineViewModel(UserRepository userRepository,
      DeviceRepository deviceRepository) {
    return new MineViewModel(userRepository, deviceRepository);
  }
}
