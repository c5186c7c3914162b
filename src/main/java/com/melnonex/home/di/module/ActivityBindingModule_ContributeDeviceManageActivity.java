/*
 * Registers DeviceManageActivity for Dagger-Android injection. A DeviceManageModule subcomponent
 * is declared, and its builder is bound as the factory kept under the DeviceManageActivity class
 * key.
 */
package com.melnonex.home.di.module;

import android.app.Activity;

import com.melnonex.home.di.scope.ActivityScope;
import com.melnonex.home.ui.mine.DeviceManageActivity;
import com.melnonex.home.ui.mine.DeviceManageModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_ContributeDeviceManageActivity.DeviceManageActivitySubcomponent.class)
public abstract class ActivityBindingModule_ContributeDeviceManageActivity {
  private ActivityBindingModule_ContributeDeviceManageActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(DeviceManageActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(DeviceManageActivitySubcomponent.Builder builder);

  /**
   * Each injection of a DeviceManageActivity instance builds its own subcomponent, so
   * ActivityScope bindings are shared only within that one activity instance.
   */
  @Subcomponent(modules = DeviceManageModule.class)
  @ActivityScope
  public interface DeviceManageActivitySubcomponent extends AndroidInjector<DeviceManageActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DeviceManageActivity> {}
  }
}
