/*
 * Sets HomeFragment's injected factory field from a ViewModelFactory provider. injectMembers pulls
 * one value per call and hands it to injectFactory.
 */
package com.melnonex.home.ui.home;

import com.melnonex.home.util.lifecycle.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<ViewModelFactory> factoryProvider;

  public HomeFragment_MembersInjector(Provider<ViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<ViewModelFactory> factoryProvider) {
    return new HomeFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes the field directly, which is why factory is public on the fragment.
   */
  public static void injectFactory(HomeFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
