/*
 * Fills LoginActivity's injected fields from Dagger providers. The base MyDaggerActivity fields
 * are set through that class's injector, then this class's own storage and mModelFactory fields.
 * The static inject methods assign the fields directly, which is why those fields in LoginActivity
 * are not private.
 */
package com.melnonex.home.ui;

import android.support.v4.app.Fragment;

import com.melnonex.home.base.MyDaggerActivity_MembersInjector;
import com.melnonex.home.data.prefs.PreferenceStorage;
import com.melnonex.home.util.lifecycle.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelFactory> mModelFactoryProvider;

  private final Provider<PreferenceStorage> storageProvider;

  public LoginActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> mModelFactoryProvider,
      Provider<PreferenceStorage> storageProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.mModelFactoryProvider = mModelFactoryProvider;
    this.storageProvider = storageProvider;
  }

  /**
   * The component uses create as its entry point. It only captures the providers; nothing is
   * resolved until injectMembers runs.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> mModelFactoryProvider,
      Provider<PreferenceStorage> storageProvider) {
    return new LoginActivity_MembersInjector(dispatchingAndroidInjectorProvider, mModelFactoryProvider, storageProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Base-class fields are set first. mModelFactoryProvider.get() is called twice, once for the
    // base factory field and once for LoginActivity's own field, so whether both get the same
    // object depends on that provider's scope.
    MyDaggerActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    MyDaggerActivity_MembersInjector.injectFactory(instance, mModelFactoryProvider.get());
    injectStorage(instance, storageProvider.get());
    injectMModelFactory(instance, mModelFactoryProvider.get());
  }

  public static void injectStorage(LoginActivity instance, PreferenceStorage storage) {
    instance.storage = storage;
  }

  public static void injectMModelFactory(LoginActivity instance, ViewModelFactory mModelFactory) {
    instance.mModelFactory = mModelFactory;
  }
}
