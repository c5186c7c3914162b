/*
 * Makes FamilyManageActivity injectable through Dagger-Android. A subcomponent built from
 * FamilyManageModule is declared, and its builder is bound as the factory found under the
 * FamilyManageActivity class key.
 */
package com.melnonex.home.di.module;

import android.app.Activity;

import com.melnonex.home.di.scope.ActivityScope;
import com.melnonex.home.ui.home.FamilyManageActivity;
import com.melnonex.home.ui.home.FamilyManageModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_ContributeFamilyManageActivity.FamilyManageActivitySubcomponent.class)
public abstract class ActivityBindingModule_ContributeFamilyManageActivity {
  /**
   * Private because Dagger reads only the annotations on this holder; it is never instantiated.
   */
  private ActivityBindingModule_ContributeFamilyManageActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(FamilyManageActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(FamilyManageActivitySubcomponent.Builder builder);

  @Subcomponent(modules = FamilyManageModule.class)
  @ActivityScope
  public interface FamilyManageActivitySubcomponent extends AndroidInjector<FamilyManageActivity> {
    /**
     * The activity instance seeded through this builder becomes available to FamilyManageModule
     * bindings.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FamilyManageActivity> {}
  }
}
