/*
 * Adds HomeViewModel to the map of ViewModel bindings under its own class key.
 */
package com.melnonex.home.ui.home;

import android.arch.lifecycle.ViewModel;

import com.melnonex.home.di.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class HomeModule {

    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel.class)
    abstract ViewModel bindHomeViewModel(HomeViewModel homeViewModel);


}
