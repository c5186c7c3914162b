/*
 * Supplies RegistrationEnrollmentRecordActivity with its inherited dependencies through Dagger.
 * injectMembers takes one value from each of two providers, the fragment injector and the
 * ViewModel factory. It hands them to the static setters of MyDaggerActivity's injector, which
 * fill the fields the activity inherits. create is only a static shortcut for the constructor.
 */
package com.melnonex.home.ui.mine.serviceplatform;

import android.support.v4.app.Fragment;

import com.melnonex.home.base.MyDaggerActivity_MembersInjector;
import com.melnonex.home.util.lifecycle.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RegistrationEnrollmentRecordActivity_MembersInjector
    implements MembersInjector<RegistrationEnrollmentRecordActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelFactory> factoryProvider;

  public RegistrationEnrollmentRecordActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<RegistrationEnrollmentRecordActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> factoryProvider) {
    return new RegistrationEnrollmentRecordActivity_MembersInjector(
        dispatchingAndroidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(RegistrationEnrollmentRecordActivity instance) {
    // Each injection calls get() on the providers anew, so whether two activities share an
    // instance depends on how each provider is scoped.
    MyDaggerActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    MyDaggerActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
  }
}
