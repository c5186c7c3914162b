/*
 * Dagger members injector for FamilyManageActivity. It keeps providers for the fragment injector
 * and the view model factory. In injectMembers it takes one value from each and writes it through
 * the static helpers of MyDaggerActivity_MembersInjector. FamilyManageActivity adds no injected
 * member of its own.
 */
package com.melnonex.home.ui.home;

import android.support.v4.app.Fragment;

import com.melnonex.home.base.MyDaggerActivity_MembersInjector;
import com.melnonex.home.util.lifecycle.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FamilyManageActivity_MembersInjector implements MembersInjector<FamilyManageActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public FamilyManageActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<FamilyManageActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider) {
    // Static factory that builds an injector from the two providers.
    return new FamilyManageActivity_MembersInjector(dispatchingAndroidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(FamilyManageActivity instance) {
    // Each provider's get is called on every injectMembers call.
    MyDaggerActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    MyDaggerActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
  }
}
