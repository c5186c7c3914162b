/*
 * Registers MineFragment for Android injection. The Builder of a FragmentScope subcomponent goes
 * into the map under the key MineFragment.class, and the dispatching injector uses it to build a
 * subcomponent and inject each MineFragment.
 */
package com.melnonex.home.ui;

import android.support.v4.app.Fragment;

import com.melnonex.home.di.scope.FragmentScope;
import com.melnonex.home.ui.mine.MineFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = MainModule_ContributeMineFragment.MineFragmentSubcomponent.class)
public abstract class MainModule_ContributeMineFragment {

  private MainModule_ContributeMineFragment() {}

  /**
   * Bodyless binding: the subcomponent Builder is itself an AndroidInjector.Factory, so it can
   * fill the map entry directly.
   */
  @Binds
  @IntoMap
  @FragmentKey(MineFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MineFragmentSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent
  public interface MineFragmentSubcomponent extends AndroidInjector<MineFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MineFragment> { }
  }
}
