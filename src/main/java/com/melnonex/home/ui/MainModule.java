/*
 * Declares Dagger Android injectors for HomeFragment and MineFragment; each gets its own
 * FragmentScope subcomponent, so those fragments can be injected.
 */
package com.melnonex.home.ui;

import com.melnonex.home.di.scope.FragmentScope;
import com.melnonex.home.ui.home.HomeFragment;
import com.melnonex.home.ui.mine.MineFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class MainModule {

    @FragmentScope
    @ContributesAndroidInjector
    abstract HomeFragment contributeHomeFragment();
    @FragmentScope
    @ContributesAndroidInjector
    abstract MineFragment contributeMineFragment();

}
