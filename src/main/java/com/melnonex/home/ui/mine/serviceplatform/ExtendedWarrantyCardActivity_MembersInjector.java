/*
 * Injects the two members that MyDaggerActivity declares into an ExtendedWarrantyCardActivity.
 * Each value is pulled from its Provider at injection time. create is a static factory around the
 * same constructor. injectMembers hands the fragment injector and the view-model factory to
 * MyDaggerActivity_MembersInjector, which sets them on the instance.
 */
package com.melnonex.home.ui.mine.serviceplatform;

import android.support.v4.app.Fragment;

import com.melnonex.home.base.MyDaggerActivity_MembersInjector;
import com.melnonex.home.util.lifecycle.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ExtendedWarrantyCardActivity_MembersInjector
    implements MembersInjector<ExtendedWarrantyCardActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public ExtendedWarrantyCardActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ExtendedWarrantyCardActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider) {
    return new ExtendedWarrantyCardActivity_MembersInjector(dispatchingAndroidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ExtendedWarrantyCardActivity instance) {
    // Provider.get is called on every injection, so each activity receives what the provider
    // returns at that moment. The injector is set first, then the factory.
    MyDaggerActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    MyDaggerActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
  }
}
