/*
 * Dagger factory for HomeViewModel that holds one provider for each constructor dependency. Every
 * get() call asks each provider for an instance and builds a new view model. The static create and
 * newHomeViewModel methods let generated components either build the factory or construct the view
 * model directly.
 */
package com.melnonex.home.ui.home;

import com.melnonex.home.repository.CityAreaRepository;
import com.melnonex.home.repository.DeviceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<FamilyRepository> familyRepositoryProvider;

  private final Provider<CityAreaRepository> cityAreaRepositoryProvider;

  public HomeViewModel_Factory(Provider<DeviceRepository> deviceRepositoryProvider,
                               Provider<FamilyRepository> familyRepositoryProvider,
                               Provider<CityAreaRepository> cityAreaRepositoryProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.familyRepositoryProvider = familyRepositoryProvider;
    this.cityAreaRepositoryProvider = cityAreaRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Returns a new view model on every call. Nothing is cached here, so any scoping must come
    // from the providers or the component.
    return provideInstance(deviceRepositoryProvider, familyRepositoryProvider, cityAreaRepositoryProvider);
  }

  public static HomeViewModel provideInstance(Provider<DeviceRepository> deviceRepositoryProvider, Provider<FamilyRepository> familyRepositoryProvider, Provider<CityAreaRepository> cityAreaRepositoryProvider) {
    // Argument order follows the constructor: device, family, then city area repository.
    return new HomeViewModel(deviceRepositoryProvider.get(), familyRepositoryProvider.get(), cityAreaRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<DeviceRepository> deviceRepositoryProvider, Provider<FamilyRepository> familyRepositoryProvider, Provider<CityAreaRepository> cityAreaRepositoryProvider) {
    return new HomeViewModel_Factory(deviceRepositoryProvider, familyRepositoryProvider, cityAreaRepositoryProvider);
  }

  /**
   * Used when the dependencies are already resolved, which skips the providers.
   */
  public static HomeViewModel newHomeViewModel(DeviceRepository deviceRepository, FamilyRepository familyRepository, CityAreaRepository cityAreaRepository) {
    return new HomeViewModel(deviceRepository, familyRepository, cityAreaRepository);
  }
}
