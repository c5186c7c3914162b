/*
 * Registers MainActivity for Android injection. The @Binds @IntoMap method puts the subcomponent's
 * Builder into the activity injector map under MainActivity.class, so each injected MainActivity
 * gets a fresh MainActivitySubcomponent. Because that subcomponent is @ActivityScope, its scoped
 * bindings are shared within one activity instance but not across instances.
 */
package com.melnonex.home.di.module;

import android.app.Activity;

import com.melnonex.home.MainActivity;
import com.melnonex.home.di.scope.ActivityScope;
import com.melnonex.home.ui.MainModule;
import com.melnonex.home.ui.home.HomeModule;
import com.melnonex.home.ui.mine.MineModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * MainModule brings the HomeFragment and MineFragment subcomponents, so they become children of
 * this one.
 */
@dagger.Module(subcomponents = ActivityBindingModule_ContributeMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityBindingModule_ContributeMainActivity {
  /**
   * The module only declares bindings and is never instantiated.
   */
  private ActivityBindingModule_ContributeMainActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(MainActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MainActivitySubcomponent.Builder builder);

  @Subcomponent(modules = {MainModule.class, HomeModule.class, MineModule.class})
  @ActivityScope
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
