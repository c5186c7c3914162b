/*
 * Fills UserInfoActivity's two injected fields, the fragment injector dispatcher and the
 * ViewModelFactory. Each comes from a provider held since construction. injectMembers calls get()
 * on both providers and assigns the results straight to the activity's fields, so injection must
 * complete before onCreate reads factory. The static inject methods set a single field and can be
 * called without an instance of this class.
 */
package com.melnonex.home.ui.mine;

import android.support.v4.app.Fragment;

import com.melnonex.home.util.lifecycle.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class UserInfoActivity_MembersInjector implements MembersInjector<UserInfoActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public UserInfoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static factory that builds the injector from the two providers.
   */
  public static MembersInjector<UserInfoActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider) {
    return new UserInfoActivity_MembersInjector(dispatchingAndroidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(UserInfoActivity instance) {
    // A value is taken from each provider on every injection. Whether it is a shared instance
    // depends on the provider.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectDispatchingAndroidInjector(UserInfoActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    // Direct field assignment works because the field is not private.
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectFactory(UserInfoActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
