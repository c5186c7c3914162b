/*
 * Dagger members injector for CommunityTypeActivity. It holds providers for the fragment
 * dispatching injector and the ViewModelFactory, and injectMembers asks each provider once per
 * call, then passes the results to the base activity's injector methods. The activity declares no
 * injected fields of its own, so only those two base-class members are set.
 */
package com.melnonex.home.ui.mine;

import android.support.v4.app.Fragment;

import com.melnonex.home.base.MyDaggerActivity_MembersInjector;
import com.melnonex.home.util.lifecycle.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CommunityTypeActivity_MembersInjector implements MembersInjector<CommunityTypeActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public CommunityTypeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<CommunityTypeActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider) {
    return new CommunityTypeActivity_MembersInjector(
        dispatchingAndroidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(CommunityTypeActivity instance) {
    // Fresh values are fetched from the providers on every injection, so whether they are shared
    // depends on the providers handed to create.
    MyDaggerActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    MyDaggerActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
  }
}
