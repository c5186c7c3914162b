/*
 * Dagger module whose @Binds @IntoMap method adds AfterSaleViewModel, keyed by its class, to the
 * injected ViewModel map.
 */
package com.melnonex.home.ui.mine.serviceplatform;

import android.arch.lifecycle.ViewModel;

import com.melnonex.home.di.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

/**
 * 售后 Module
 */
@Module
public abstract class AfterSaleModule {
    @Binds
    @IntoMap
    @ViewModelKey(AfterSaleViewModel.class)
    abstract ViewModel bindAfterSaleViewModel(AfterSaleViewModel afterSaleViewModel);
}
