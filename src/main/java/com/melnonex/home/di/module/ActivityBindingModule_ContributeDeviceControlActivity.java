/*
 * Registers DeviceControlActivity for Dagger-Android injection. It declares a subcomponent built
 * from DeviceControlModule and binds that subcomponent's builder into the factory map under the
 * DeviceControlActivity class.
 */
package com.melnonex.home.di.module;

import android.app.Activity;

import com.melnonex.home.di.scope.ActivityScope;
import com.melnonex.home.ui.home.control.DeviceControlActivity;
import com.melnonex.home.ui.home.control.DeviceControlModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_ContributeDeviceControlActivity.DeviceControlActivitySubcomponent.class)
public abstract class ActivityBindingModule_ContributeDeviceControlActivity {
  private ActivityBindingModule_ContributeDeviceControlActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(DeviceControlActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(DeviceControlActivitySubcomponent.Builder builder);

  @Subcomponent(modules = DeviceControlModule.class)
  @ActivityScope
  public interface DeviceControlActivitySubcomponent extends AndroidInjector<DeviceControlActivity> {
    /**
     * Dagger implements this builder. On injection it receives the activity through seedInstance,
     * builds the subcomponent and injects the activity's fields.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DeviceControlActivity> {}
  }
}
