/*
 * Gives LoginActivity a Dagger-Android injector. The subcomponent declared here holds LoginModule,
 * and its builder is bound as the factory stored under the LoginActivity class key.
 */
package com.melnonex.home.di.module;

import android.app.Activity;

import com.melnonex.home.di.scope.ActivityScope;
import com.melnonex.home.ui.LoginActivity;
import com.melnonex.home.ui.LoginModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_ContributeLoginActivity.LoginActivitySubcomponent.class)
public abstract class ActivityBindingModule_ContributeLoginActivity {
  private ActivityBindingModule_ContributeLoginActivity() {}

  /**
   * No body is needed because the builder already is an AndroidInjector.Factory, and Dagger
   * supplies the implementation.
   */
  @Binds
  @IntoMap
  @ActivityKey(LoginActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LoginActivitySubcomponent.Builder builder);

  @Subcomponent(modules = LoginModule.class)
  @ActivityScope
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginActivity> {}
  }
}
