/*
 * Makes ExtendedWarrantyCardActivity injectable through Dagger-Android. It declares a subcomponent
 * with AfterSaleModule and binds that subcomponent's builder into the injector-factory map under
 * the ExtendedWarrantyCardActivity class key.
 */
package com.melnonex.home.di.module;

import android.app.Activity;

import com.melnonex.home.di.scope.ActivityScope;
import com.melnonex.home.ui.mine.serviceplatform.AfterSaleModule;
import com.melnonex.home.ui.mine.serviceplatform.ExtendedWarrantyCardActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_ContributeExtendedWarrantyCardActivity.ExtendedWarrantyCardActivitySubcomponent.class)
public abstract class ActivityBindingModule_ContributeExtendedWarrantyCardActivity {
  private ActivityBindingModule_ContributeExtendedWarrantyCardActivity() {}

  /**
   * At runtime the activity's class is the lookup key into this map; if no factory is stored for
   * that class, injecting the activity fails with an exception.
   */
  @Binds
  @IntoMap
  @ActivityKey(ExtendedWarrantyCardActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ExtendedWarrantyCardActivitySubcomponent.Builder builder);

  @Subcomponent(modules = AfterSaleModule.class)
  @ActivityScope
  public interface ExtendedWarrantyCardActivitySubcomponent extends AndroidInjector<ExtendedWarrantyCardActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ExtendedWarrantyCardActivity> {}
  }
}
