/*
 * Gives RegistrationEnrollmentRecordActivity a Dagger-Android injector. A subcomponent holding
 * AfterSaleModule is declared, and its builder is bound into the injector-factory map under the
 * RegistrationEnrollmentRecordActivity class key.
 */
package com.melnonex.home.di.module;

import android.app.Activity;

import com.melnonex.home.di.scope.ActivityScope;
import com.melnonex.home.ui.mine.serviceplatform.AfterSaleModule;
import com.melnonex.home.ui.mine.serviceplatform.RegistrationEnrollmentRecordActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_ContributeRegistrationEnrollmentRecordActivity.RegistrationEnrollmentRecordActivitySubcomponent.class)
public abstract class ActivityBindingModule_ContributeRegistrationEnrollmentRecordActivity {
  private ActivityBindingModule_ContributeRegistrationEnrollmentRecordActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(RegistrationEnrollmentRecordActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(RegistrationEnrollmentRecordActivitySubcomponent.Builder builder);

  /**
   * ActivityScope marks bindings that live once per subcomponent; if a binding in AfterSaleModule
   * carried a different scope, Dagger would reject the graph when building it.
   */
  @Subcomponent(modules = AfterSaleModule.class)
  @ActivityScope
  public interface RegistrationEnrollmentRecordActivitySubcomponent extends AndroidInjector<RegistrationEnrollmentRecordActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RegistrationEnrollmentRecordActivity> {}
  }
}
