/*
 * Creates UserInfoViewModel instances for Dagger from six providers, one per constructor
 * dependency. get asks each provider for a value on every call, so each call yields a new view
 * model built from whatever the providers return at that moment. create only stores providers
 * without calling them, while newUserInfoViewModel takes instances that already exist.
 */
package com.melnonex.home.ui.mine;

import com.melnonex.home.data.prefs.PreferenceStorage;
import com.melnonex.home.repository.CityAreaRepository;
import com.melnonex.home.repository.DeviceRepository;
import com.melnonex.home.repository.QiNiuRepository;
import com.melnonex.home.repository.UserRepository;
import com.melnonex.home.ui.home.FamilyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a UserInfoViewModel from six providers. Scoping is left to the providers.
 */
public final class UserInfoViewModel_Factory implements Factory<UserInfoViewModel> {
  /**
   * Stored unevaluated; none of these providers is queried until get or provideInstance runs.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<QiNiuRepository> qiNiuRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<CityAreaRepository> cityAreaRepositoryProvider;

  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<FamilyRepository> familyRepositoryProvider;

  /**
   * Assigns each provider without a null check, so a null provider fails only later, when get
   * calls it.
   */
  public UserInfoViewModel_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<QiNiuRepository> qiNiuRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<CityAreaRepository> cityAreaRepositoryProvider,
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<FamilyRepository> familyRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.qiNiuRepositoryProvider = qiNiuRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.cityAreaRepositoryProvider = cityAreaRepositoryProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.familyRepositoryProvider = familyRepositoryProvider;
  }

  /**
   * Delegates to provideInstance with the stored providers, so both paths build the view model the
   * same way.
   */
  @Override
  public UserInfoViewModel get() {
    return provideInstance(
        userRepositoryProvider,
        qiNiuRepositoryProvider,
        deviceRepositoryProvider,
        cityAreaRepositoryProvider,
        preferenceStorageProvider,
        familyRepositoryProvider);
  }

  /**
   * Argument order must match the constructor: user, QiNiu, device, city-area, preferences, then
   * family.
   * This differs from the field declaration order in the view model.
   */
  public static UserInfoViewModel provideInstance(
      Provider<UserRepository> userRepositoryProvider,
      Provider<QiNiuRepository> qiNiuRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<CityAreaRepository> cityAreaRepositoryProvider,
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<FamilyRepository> familyRepositoryProvider) {
    // Each provider's get runs once here, in argument order, so a provider that builds fresh
    // objects contributes a fresh one to every view model.
    return new UserInfoViewModel(
        userRepositoryProvider.get(),
        qiNiuRepositoryProvider.get(),
        deviceRepositoryProvider.get(),
        cityAreaRepositoryProvider.get(),
        preferenceStorageProvider.get(),
        familyRepositoryProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; no dependency is created until get is
   * called.
   */
  public static UserInfoViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<QiNiuRepository> qiNiuRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<CityAreaRepository> cityAreaRepositoryProvider,
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<FamilyRepository> familyRepositoryProvider) {
    return new UserInfoViewModel_Factory(
        userRepositoryProvider,
        qiNiuRepositoryProvider,
        deviceRepositoryProvider,
        cityAreaRepositoryProvider,
        preferenceStorageProvider,
        familyRepositoryProvider);
  }

  /**
   * Bypasses providers entirely for callers that already hold all six dependencies, passing them
   * straight to the constructor in the same order.
   */
  public static UserInfoViewModel newUserInfoViewModel(
      UserRepository userRepository,
      QiNiuRepository qiNiuRepository,
      DeviceRepository deviceRepository,
      CityAreaRepository cityAreaRepository,
      PreferenceStorage preferenceStorage,
      FamilyRepository familyRepository) {
    return new UserInfoViewModel(
        userRepository,
        qiNiuRepository,
        deviceRepository,
        cityAreaRepository,
        preferenceStorage,
        familyRepository);
  }
}
