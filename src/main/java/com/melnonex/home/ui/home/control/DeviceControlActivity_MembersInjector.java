/*
 * Fills the two dependencies that DeviceControlActivity inherits from MyDaggerActivity: the
 * fragment DispatchingAndroidInjector and the ViewModelFactory. The work is handed to
 * MyDaggerActivity_MembersInjector's static setters. Each provider is read through get() on every
 * injectMembers call, so whether instances are shared depends on how those providers are scoped.
 */
package com.melnonex.home.ui.home.control;

import android.support.v4.app.Fragment;

import com.melnonex.home.base.MyDaggerActivity_MembersInjector;
import com.melnonex.home.util.lifecycle.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DeviceControlActivity_MembersInjector implements MembersInjector<DeviceControlActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public DeviceControlActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Static factory equivalent to the constructor; it stores the same two providers.
   */
  public static MembersInjector<DeviceControlActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider) {
    return new DeviceControlActivity_MembersInjector(dispatchingAndroidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(DeviceControlActivity instance) {
    // Both fields must be set before onCreate calls viewModelProvider, which relies on the
    // injected factory.
    MyDaggerActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    MyDaggerActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
  }
}
