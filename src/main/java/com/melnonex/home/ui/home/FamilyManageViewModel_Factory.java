/*
 * Builds FamilyManageViewModel objects from two providers, one for the city/area repository and
 * one for the family repository. get() hands both stored providers to provideInstance, which pulls
 * a value from each on every call. create only wraps providers, while newFamilyManageViewModel
 * takes dependencies that are already built.
 */
package com.melnonex.home.ui.home;

import com.melnonex.home.repository.CityAreaRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FamilyManageViewModel_Factory implements Factory<FamilyManageViewModel> {
  private final Provider<CityAreaRepository> cityAreaRepositoryProvider;

  private final Provider<FamilyRepository> familyRepositoryProvider;

  public FamilyManageViewModel_Factory(Provider<CityAreaRepository> cityAreaRepositoryProvider,
      Provider<FamilyRepository> familyRepositoryProvider) {
    this.cityAreaRepositoryProvider = cityAreaRepositoryProvider;
    this.familyRepositoryProvider = familyRepositoryProvider;
  }

  @Override
  public FamilyManageViewModel get() {
    return provideInstance(cityAreaRepositoryProvider, familyRepositoryProvider);
  }

  /**
   * Both providers are asked again on each call, so how often a new repository appears depends
   * only on the providers passed in.
   */
  public static FamilyManageViewModel provideInstance(
      Provider<CityAreaRepository> cityAreaRepositoryProvider,
      Provider<FamilyRepository> familyRepositoryProvider) {
    return new FamilyManageViewModel(cityAreaRepositoryProvider.get(), familyRepositoryProvider.get());
  }

  public static FamilyManageViewModel_Factory create(
      Provider<CityAreaRepository> cityAreaRepositoryProvider,
      Provider<FamilyRepository> familyRepositoryProvider) {
    return new FamilyManageViewModel_Factory(cityAreaRepositoryProvider, familyRepositoryProvider);
  }

  /**
   * Bypasses providers: the caller's two repositories go straight into the constructor in the same
   * order.
   */
  public static FamilyManageViewModel newFamilyManageViewModel(
      CityAreaRepository cityAreaRepository, FamilyRepository familyRepository) {
    return new FamilyManageViewModel(cityAreaRepository, familyRepository);
  }
}
