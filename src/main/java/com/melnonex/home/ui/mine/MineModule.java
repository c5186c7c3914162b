/*
 * Adds MineViewModel to the map of ViewModel bindings, keyed by its class, so a factory can look
 * it up by class.
 */
package com.melnonex.home.ui.mine;

import android.arch.lifecycle.ViewModel;

import com.melnonex.home.di.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class MineModule {
    @Binds
    @IntoMap
    @ViewModelKey(MineViewModel.class)
    abstract ViewModel bindMineViewModel(MineViewModel viewModel);
}
