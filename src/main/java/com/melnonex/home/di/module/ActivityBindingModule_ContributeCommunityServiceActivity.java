/*
 * Lets CommunityServiceActivity be injected through Dagger-Android. It declares a CommunityModule
 * subcomponent whose builder is stored in the injector-factory map keyed by the
 * CommunityServiceActivity class.
 */
package com.melnonex.home.di.module;

import android.app.Activity;

import com.melnonex.home.di.scope.ActivityScope;
import com.melnonex.home.ui.mine.CommunityModule;
import com.melnonex.home.ui.mine.CommunityServiceActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_ContributeCommunityServiceActivity.CommunityServiceActivitySubcomponent.class)
public abstract class ActivityBindingModule_ContributeCommunityServiceActivity {
  /**
   * Private because this holder only carries annotations for Dagger to read; nothing creates it.
   */
  private ActivityBindingModule_ContributeCommunityServiceActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(CommunityServiceActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CommunityServiceActivitySubcomponent.Builder builder);

  @Subcomponent(modules = CommunityModule.class)
  @ActivityScope
  public interface CommunityServiceActivitySubcomponent extends AndroidInjector<CommunityServiceActivity> {
    /**
     * Extending AndroidInjector.Builder supplies the seed-then-build sequence, which makes the
     * activity itself available to CommunityModule bindings.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CommunityServiceActivity> {}
  }
}
