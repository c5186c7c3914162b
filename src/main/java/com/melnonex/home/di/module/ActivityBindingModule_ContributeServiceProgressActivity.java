/*
 * Hooks ServiceProgressActivity into Dagger-Android injection. The declared subcomponent is built
 * from AfterSaleModule, and its builder is bound as the factory stored under the
 * ServiceProgressActivity class key.
 */
package com.melnonex.home.di.module;

import android.app.Activity;

import com.melnonex.home.di.scope.ActivityScope;
import com.melnonex.home.ui.mine.serviceplatform.AfterSaleModule;
import com.melnonex.home.ui.mine.serviceplatform.ServiceProgressActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_ContributeServiceProgressActivity.ServiceProgressActivitySubcomponent.class)
public abstract class ActivityBindingModule_ContributeServiceProgressActivity {
  private ActivityBindingModule_ContributeServiceProgressActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ServiceProgressActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ServiceProgressActivitySubcomponent.Builder builder);

  @Subcomponent(modules = AfterSaleModule.class)
  @ActivityScope
  public interface ServiceProgressActivitySubcomponent extends AndroidInjector<ServiceProgressActivity> {
    /**
     * Each create call on this builder seeds a new activity instance and builds a new
     * subcomponent, so nothing scoped carries over between activity instances.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ServiceProgressActivity> {}
  }
}
