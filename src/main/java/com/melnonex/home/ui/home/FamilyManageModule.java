/*
 * Puts FamilyManageViewModel into Dagger's map of ViewModel bindings, keyed by its class and built
 * through its injected constructor.
 */
package com.melnonex.home.ui.home;

import android.arch.lifecycle.ViewModel;

import com.melnonex.home.di.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class FamilyManageModule {

    @Binds
    @IntoMap
    @ViewModelKey(FamilyManageViewModel.class)
    abstract ViewModel bindFamilyManageViewModel(FamilyManageViewModel viewModel);
}
