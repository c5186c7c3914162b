/*
 * Fills the two @Inject fields of AfterSaleActivity from providers. The constructor or create
 * stores the providers; injectMembers then takes one value from each provider and passes it to a
 * static setter that writes the activity field directly. This has to happen before onCreate uses
 * factory to obtain the view model.
 */
package com.melnonex.home.ui.mine.serviceplatform;

import android.support.v4.app.Fragment;

import com.melnonex.home.util.lifecycle.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AfterSaleActivity_MembersInjector implements MembersInjector<AfterSaleActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public AfterSaleActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AfterSaleActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider) {
    return new AfterSaleActivity_MembersInjector(dispatchingAndroidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(AfterSaleActivity instance) {
    // Each call to injectMembers asks the providers again rather than reusing an earlier value.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Static so a caller can set the field with an explicit value without a provider; this works
   * because the field is visible within the package.
   */
  public static void injectDispatchingAndroidInjector(AfterSaleActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }

  public static void injectFactory(AfterSaleActivity instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
