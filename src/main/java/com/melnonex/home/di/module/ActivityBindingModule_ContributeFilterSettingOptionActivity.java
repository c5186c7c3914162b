/*
 * Makes FilterSettingOptionActivity injectable through Dagger-Android. It declares a subcomponent
 * that uses DeviceControlModule and binds that subcomponent's builder into the injector-factory
 * map under the FilterSettingOptionActivity class key.
 */
package com.melnonex.home.di.module;

import android.app.Activity;

import com.melnonex.home.di.scope.ActivityScope;
import com.melnonex.home.ui.home.control.DeviceControlModule;
import com.melnonex.home.ui.home.control.FilterSettingOptionActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_ContributeFilterSettingOptionActivity.FilterSettingOptionActivitySubcomponent.class)
public abstract class ActivityBindingModule_ContributeFilterSettingOptionActivity {
  private ActivityBindingModule_ContributeFilterSettingOptionActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(FilterSettingOptionActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(FilterSettingOptionActivitySubcomponent.Builder builder);

  /**
   * DeviceControlModule's bindings arrive here, but any scoped instances are created afresh for
   * this activity's own subcomponent.
   */
  @Subcomponent(modules = DeviceControlModule.class)
  @ActivityScope
  public interface FilterSettingOptionActivitySubcomponent extends AndroidInjector<FilterSettingOptionActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FilterSettingOptionActivity> {}
  }
}
