/*
 * Registers UserInfoViewModel in Dagger's map of ViewModel bindings under the key
 * UserInfoViewModel.class, so a map-backed factory can build it.
 */
package com.melnonex.home.ui.mine;

import android.arch.lifecycle.ViewModel;

import com.melnonex.home.di.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class UserInfoModule {

    @Binds
    @IntoMap
    @ViewModelKey(UserInfoViewModel.class)
    abstract ViewModel bindUserInfoViewModel(UserInfoViewModel userInfoViewModel);

}
