/*
 * Registers HomeFragment for Android injection by binding the Builder of a FragmentScope
 * subcomponent into a map keyed by HomeFragment.class. A dispatching injector looks up that
 * factory, builds one subcomponent per fragment and injects its members.
 */
package com.melnonex.home.ui;

import android.support.v4.app.Fragment;

import com.melnonex.home.di.scope.FragmentScope;
import com.melnonex.home.ui.home.HomeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_ContributeHomeFragment.HomeFragmentSubcomponent.class)
public abstract class MainModule_ContributeHomeFragment {

  private MainModule_ContributeHomeFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(HomeFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(HomeFragmentSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HomeFragment> { }
  }
}
