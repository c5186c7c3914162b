/*
 * Fills the fields that FilterSettingOptionActivity inherits from MyDaggerActivity: the fragment
 * injector and the view model factory. It holds one Provider for each. On every injectMembers call
 * it pulls a value from both and passes them to MyDaggerActivity_MembersInjector's static setters.
 */
package com.melnonex.home.ui.home.control;

import android.support.v4.app.Fragment;

import com.melnonex.home.base.MyDaggerActivity_MembersInjector;
import com.melnonex.home.util.lifecycle.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FilterSettingOptionActivity_MembersInjector
    implements MembersInjector<FilterSettingOptionActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public FilterSettingOptionActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  // Static factory equal to the constructor. The two providers are stored here and not resolved
  // until injection.
  public static MembersInjector<FilterSettingOptionActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider) {
    return new FilterSettingOptionActivity_MembersInjector(
        dispatchingAndroidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(FilterSettingOptionActivity instance) {
    // Both values are fetched with get() at injection time, so each Provider decides whether a
    // call yields a new or a shared instance.
    MyDaggerActivity_MembersInjector.injectDispatchingAndroidInjector(
        instance, dispatchingAndroidInjectorProvider.get());
    MyDaggerActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
  }
}
