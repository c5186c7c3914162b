/*
 * Connects AfterSaleActivity to Dagger-Android injection. It declares a subcomponent built from
 * AfterSaleModule and binds that subcomponent's builder into the injector-factory map under the
 * AfterSaleActivity class key.
 */
package com.melnonex.home.di.module;

import android.app.Activity;

import com.melnonex.home.di.scope.ActivityScope;
import com.melnonex.home.ui.mine.serviceplatform.AfterSaleActivity;
import com.melnonex.home.ui.mine.serviceplatform.AfterSaleModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_ContributeAfterSaleActivity.AfterSaleActivitySubcomponent.class)
public abstract class ActivityBindingModule_ContributeAfterSaleActivity {
  private ActivityBindingModule_ContributeAfterSaleActivity() {}

  /**
   * The builder can be bound as a factory because AndroidInjector.Builder implements
   * AndroidInjector.Factory; its create call seeds the activity and then builds the subcomponent.
   */
  @Binds
  @IntoMap
  @ActivityKey(AfterSaleActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AfterSaleActivitySubcomponent.Builder builder);

  @Subcomponent(modules = AfterSaleModule.class)
  @ActivityScope
  public interface AfterSaleActivitySubcomponent extends AndroidInjector<AfterSaleActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AfterSaleActivity> {}
  }
}
