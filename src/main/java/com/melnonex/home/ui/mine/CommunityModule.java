/*
 * Registers CommunityViewModel in a Dagger map keyed by its class, so a ViewModel factory built
 * from that map can create it.
 */
package com.melnonex.home.ui.mine;

import android.arch.lifecycle.ViewModel;

import com.melnonex.home.di.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class CommunityModule {

    @Binds
    @IntoMap
    @ViewModelKey(CommunityViewModel.class)
    abstract ViewModel bindCommunityViewModel(CommunityViewModel viewModel);
}
