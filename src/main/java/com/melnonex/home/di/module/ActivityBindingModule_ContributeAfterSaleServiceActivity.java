/*
 * Connects AfterSaleServiceActivity to Dagger-Android injection. A subcomponent made from
 * AfterSaleModule is declared, and its builder becomes the factory found in the injector map under
 * the AfterSaleServiceActivity class.
 */
package com.melnonex.home.di.module;

import android.app.Activity;

import com.melnonex.home.di.scope.ActivityScope;
import com.melnonex.home.ui.mine.serviceplatform.AfterSaleModule;
import com.melnonex.home.ui.mine.serviceplatform.AfterSaleServiceActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_ContributeAfterSaleServiceActivity.AfterSaleServiceActivitySubcomponent.class)
public abstract class ActivityBindingModule_ContributeAfterSaleServiceActivity {
  private ActivityBindingModule_ContributeAfterSaleServiceActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(AfterSaleServiceActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AfterSaleServiceActivitySubcomponent.Builder builder);

  /**
   * ActivityScope ties scoped AfterSaleModule bindings to one subcomponent instance, so a
   * recreated activity gets new instances rather than those of its predecessor.
   */
  @Subcomponent(modules = AfterSaleModule.class)
  @ActivityScope
  public interface AfterSaleServiceActivitySubcomponent extends AndroidInjector<AfterSaleServiceActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AfterSaleServiceActivity> {}
  }
}
