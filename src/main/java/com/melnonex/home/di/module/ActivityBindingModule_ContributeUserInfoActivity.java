/*
 * Hooks UserInfoActivity into Dagger-Android injection. A subcomponent built from UserInfoModule
 * is declared, and its builder is bound as the factory stored under the UserInfoActivity class
 * key.
 */
package com.melnonex.home.di.module;

import android.app.Activity;

import com.melnonex.home.di.scope.ActivityScope;
import com.melnonex.home.ui.mine.UserInfoActivity;
import com.melnonex.home.ui.mine.UserInfoModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBindingModule_ContributeUserInfoActivity.UserInfoActivitySubcomponent.class)
public abstract class ActivityBindingModule_ContributeUserInfoActivity {
  private ActivityBindingModule_ContributeUserInfoActivity() {}

  /**
   * The activity's own class is the map key used to find this factory when the activity asks to be
   * injected.
   */
  @Binds
  @IntoMap
  @ActivityKey(UserInfoActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(UserInfoActivitySubcomponent.Builder builder);

  @Subcomponent(modules = UserInfoModule.class)
  @ActivityScope
  public interface UserInfoActivitySubcomponent extends AndroidInjector<UserInfoActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UserInfoActivity> {}
  }
}
