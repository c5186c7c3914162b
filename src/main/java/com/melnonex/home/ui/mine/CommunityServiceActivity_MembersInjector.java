/*
 * Fills the dependencies CommunityServiceActivity inherits from MyDaggerActivity, namely a
 * fragment injector and a ViewModelFactory. The constructor and create only store the providers.
 * injectMembers fetches each value at injection time and sets it through MyDaggerActivity's
 * injector methods.
 */
package com.melnonex.home.ui.mine;

import android.support.v4.app.Fragment;

import com.melnonex.home.base.MyDaggerActivity_MembersInjector;
import com.melnonex.home.util.lifecycle.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CommunityServiceActivity_MembersInjector implements MembersInjector<CommunityServiceActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public CommunityServiceActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<CommunityServiceActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider) {
    return new CommunityServiceActivity_MembersInjector(
        dispatchingAndroidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(CommunityServiceActivity instance) {
    // The providers are queried on every injectMembers call, so each activity instance gets
    // whatever they return at that moment.
    MyDaggerActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    MyDaggerActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
  }
}
