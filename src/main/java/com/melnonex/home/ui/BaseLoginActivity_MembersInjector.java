/*
 * Injects the fields of BaseLoginActivity. The fragment injector and view model factory declared
 * by MyDaggerActivity are set through that class's injector, then PreferenceStorage goes into
 * mStorage. Each injectMembers call takes new values from the three providers. mStorage is read
 * when a server login succeeds, so injection must happen before that.
 */
package com.melnonex.home.ui;

import android.support.v4.app.Fragment;

import com.melnonex.home.base.MyDaggerActivity_MembersInjector;
import com.melnonex.home.data.prefs.PreferenceStorage;
import com.melnonex.home.util.lifecycle.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseLoginActivity_MembersInjector implements MembersInjector<BaseLoginActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  private final Provider<PreferenceStorage> mStorageProvider;

  public BaseLoginActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider,
      Provider<PreferenceStorage> mStorageProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.factoryProvider = factoryProvider;
    this.mStorageProvider = mStorageProvider;
  }

  public static MembersInjector<BaseLoginActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider,
      Provider<PreferenceStorage> mStorageProvider) {
    return new BaseLoginActivity_MembersInjector(dispatchingAndroidInjectorProvider, factoryProvider, mStorageProvider);
  }

  @Override
  public void injectMembers(BaseLoginActivity instance) {
    // Superclass fields are set first, then this class's own field.
    MyDaggerActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    MyDaggerActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    injectMStorage(instance, mStorageProvider.get());
  }

  /**
   * Static and assigning the field directly, which works because this class shares the package of
   * BaseLoginActivity and mStorage is package-visible.
   */
  public static void injectMStorage(BaseLoginActivity instance, PreferenceStorage mStorage) {
    instance.mStorage = mStorage;
  }
}
