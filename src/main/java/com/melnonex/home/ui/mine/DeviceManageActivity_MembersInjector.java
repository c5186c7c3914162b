/*
 * Dagger members injector for DeviceManageActivity. injectMembers takes one value from each of its
 * two providers, the fragment dispatching injector and the ViewModelFactory, and sets them through
 * the base activity's injector methods. DeviceManageActivity declares no injected fields of its
 * own, so nothing else is set.
 */
package com.melnonex.home.ui.mine;

import android.support.v4.app.Fragment;

import com.melnonex.home.base.MyDaggerActivity_MembersInjector;
import com.melnonex.home.util.lifecycle.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DeviceManageActivity_MembersInjector implements MembersInjector<DeviceManageActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public DeviceManageActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<DeviceManageActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider) {
    return new DeviceManageActivity_MembersInjector(
        dispatchingAndroidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(DeviceManageActivity instance) {
    // Each injection pulls new values from the providers; whether they are shared depends on the
    // providers given to create.
    MyDaggerActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    MyDaggerActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
  }
}
