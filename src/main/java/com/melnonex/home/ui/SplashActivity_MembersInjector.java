/*
 * Fills SplashActivity's injected fields. Each injectMembers call takes a fresh value from each
 * provider and sets the DaggerActivity fragment injector first, then preferenceStorage. create and
 * the static injectPreferenceStorage let a component use either the whole injector or the single
 * field setter.
 */
package com.melnonex.home.ui;

import android.app.Fragment;

import com.melnonex.home.data.prefs.PreferenceStorage;

import dagger.MembersInjector;
import dagger.android.DaggerActivity_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {

  /**
   * Typed to framework android.app.Fragment to match DaggerActivity, not the support library.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public SplashActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new SplashActivity_MembersInjector(fragmentInjectorProvider, preferenceStorageProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    DaggerActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectPreferenceStorage(instance, preferenceStorageProvider.get());
  }

  public static void injectPreferenceStorage(
      SplashActivity instance, PreferenceStorage preferenceStorage) {
    // Writes the field directly, so SplashActivity must keep preferenceStorage non-private within
    // this package.
    instance.preferenceStorage = preferenceStorage;
  }
}
