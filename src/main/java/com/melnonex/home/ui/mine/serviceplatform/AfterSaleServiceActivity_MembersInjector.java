/*
 * Dagger members injector for the activity: it takes one value from each provider and writes it
 * straight into the activity's fragment injector and view model factory fields.
 */
package com.melnonex.home.ui.mine.serviceplatform;

import android.support.v4.app.Fragment;

import com.melnonex.home.util.lifecycle.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AfterSaleServiceActivity_MembersInjector implements MembersInjector<AfterSaleServiceActivity> {
  /**
   * Each provider is asked for a value once per injectMembers call.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public AfterSaleServiceActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AfterSaleServiceActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider) {
    return new AfterSaleServiceActivity_MembersInjector(dispatchingAndroidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(AfterSaleServiceActivity instance) {
    // The fragment injector is set before the factory, and the two writes do not depend on each
    // other.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * The static helpers assign the fields directly, so those fields cannot be private.
   */
  public static void injectDispatchingAndroidInjector(AfterSaleServiceActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectFactory(AfterSaleServiceActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
