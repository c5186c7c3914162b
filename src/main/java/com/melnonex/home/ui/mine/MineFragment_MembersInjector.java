/*
 * Supplies MineFragment's injected factory field. injectMembers takes a ViewModelFactory from the
 * provider on each call and writes it into the instance's field.
 */
package com.melnonex.home.ui.mine;

import com.melnonex.home.util.lifecycle.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<ViewModelFactory> factoryProvider;

  public MineFragment_MembersInjector(Provider<ViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<ViewModelFactory> factoryProvider) {
    return new MineFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Writes the field directly, so MineFragment.factory must stay non-private for this to compile.
   */
  public static void injectFactory(MineFragment instance, ViewModelFactory factory) {
    instance.factory = factory;
  }
}
