/*
 * Wires SplashActivity the same way: the subcomponent Builder is keyed by SplashActivity.class in
 * the activity injector map. The subcomponent lists no modules, so a SplashActivity is injected
 * only from the app graph's bindings and from @Inject-constructed types.
 */
package com.melnonex.home.di.module;

import android.app.Activity;

import com.melnonex.home.di.scope.ActivityScope;
import com.melnonex.home.ui.SplashActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_ContributeSplashActivity.SplashActivitySubcomponent.class)
public abstract class ActivityBindingModule_ContributeSplashActivity {
  /**
   * Never instantiated. Dagger reads only the abstract binding.
   */
  private ActivityBindingModule_ContributeSplashActivity() {}

  /**
   * SplashActivity is a DaggerActivity, so it asks for this factory itself in onCreate.
   */
  @Binds
  @IntoMap
  @ActivityKey(SplashActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SplashActivitySubcomponent.Builder builder);

  @Subcomponent
  @ActivityScope
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
  }
}
