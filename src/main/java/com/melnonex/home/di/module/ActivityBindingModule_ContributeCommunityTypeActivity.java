/*
 * Lets CommunityTypeActivity be injected through Dagger-Android. The declared subcomponent uses
 * CommunityModule, and its builder is bound as the factory stored under the CommunityTypeActivity
 * class key.
 */
package com.melnonex.home.di.module;

import android.app.Activity;

import com.melnonex.home.di.scope.ActivityScope;
import com.melnonex.home.ui.mine.CommunityModule;
import com.melnonex.home.ui.mine.CommunityTypeActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_ContributeCommunityTypeActivity.CommunityTypeActivitySubcomponent.class)
public abstract class ActivityBindingModule_ContributeCommunityTypeActivity {
  private ActivityBindingModule_ContributeCommunityTypeActivity() {}

  /**
   * The class key must be unique among all factories bound into this map in one component;
   * otherwise the Dagger build reports a duplicate key.
   */
  @Binds
  @IntoMap
  @ActivityKey(CommunityTypeActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CommunityTypeActivitySubcomponent.Builder builder);

  @Subcomponent(modules = CommunityModule.class)
  @ActivityScope
  public interface CommunityTypeActivitySubcomponent extends AndroidInjector<CommunityTypeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CommunityTypeActivity> {}
  }
}
