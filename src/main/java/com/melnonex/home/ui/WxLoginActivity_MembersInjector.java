/*
 * Dagger members injector for WxLoginActivity. It keeps one provider per dependency, and on
 * injectMembers it takes a value from each and writes it in through the static helpers of
 * MyDaggerActivity_MembersInjector and BaseLoginActivity_MembersInjector. WxLoginActivity declares
 * no injected member of its own, so only inherited members are set.
 */
package com.melnonex.home.ui;

import android.support.v4.app.Fragment;

import com.melnonex.home.base.MyDaggerActivity_MembersInjector;
import com.melnonex.home.data.prefs.PreferenceStorage;
import com.melnonex.home.util.lifecycle.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WxLoginActivity_MembersInjector implements MembersInjector<WxLoginActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  private final Provider<PreferenceStorage> mStorageProvider;

  public WxLoginActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider,
      Provider<PreferenceStorage> mStorageProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.factoryProvider = factoryProvider;
    this.mStorageProvider = mStorageProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor.
   */
  public static MembersInjector<WxLoginActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider,
      Provider<PreferenceStorage> mStorageProvider) {
    return new WxLoginActivity_MembersInjector(dispatchingAndroidInjectorProvider, factoryProvider,
        mStorageProvider);
  }

  @Override
  public void injectMembers(WxLoginActivity instance) {
    // Each provider's get is called on every injectMembers call. Members of MyDaggerActivity are
    // set first, then the BaseLoginActivity storage.
    MyDaggerActivity_MembersInjector.injectDispatchingAndroidInjector(instance,
        dispatchingAndroidInjectorProvider.get());
    MyDaggerActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    BaseLoginActivity_MembersInjector.injectMStorage(instance, mStorageProvider.get());
  }
}
