/*
 * Injects a VoiceServicePasswordActivity: the base-class fields go in first through
 * MyDaggerActivity's injector, then this class's own mModelFactory.
 */
package com.melnonex.home.ui.mine;

import android.support.v4.app.Fragment;

import com.melnonex.home.base.MyDaggerActivity_MembersInjector;
import com.melnonex.home.util.lifecycle.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class VoiceServicePasswordActivity_MembersInjector
    implements MembersInjector<VoiceServicePasswordActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      dispatchingAndroidInjectorProvider;

  private final Provider<ViewModelFactory> modelFactoryProvider;

  public VoiceServicePasswordActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> modelFactoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<VoiceServicePasswordActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> modelFactoryProvider) {
    return new VoiceServicePasswordActivity_MembersInjector(
        dispatchingAndroidInjectorProvider, modelFactoryProvider);
  }

  /**
   * Must run before the activity uses mModelFactory, since onCreate builds the view model from it.
   */
  @Override
  public void injectMembers(VoiceServicePasswordActivity instance) {
    MyDaggerActivity_MembersInjector.injectDispatchingAndroidInjector(
        instance, dispatchingAndroidInjectorProvider.get());
    MyDaggerActivity_MembersInjector.injectFactory(instance, modelFactoryProvider.get());
    // The provider is asked again here rather than reusing the earlier value, so the base field
    // and mModelFactory hold the same object only if that provider returns one.
    injectMModelFactory(instance, modelFactoryProvider.get());
  }

  /**
   * Static so other injectors can set just this field; it assigns directly, with no null check.
   */
  public static void injectMModelFactory(
      VoiceServicePasswordActivity instance, ViewModelFactory mModelFactory) {
    instance.mModelFactory = mModelFactory;
  }
}
