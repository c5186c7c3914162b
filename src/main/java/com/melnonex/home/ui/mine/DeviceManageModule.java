/*
 * Puts DeviceManageViewModel into Dagger's ViewModel map under its class key, so it can be created
 * by looking up that class.
 */
package com.melnonex.home.ui.mine;

import android.arch.lifecycle.ViewModel;

import com.melnonex.home.di.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class DeviceManageModule {

    @Binds
    @IntoMap
    @ViewModelKey(DeviceManageViewModel.class)
    public abstract ViewModel bindDeviceManageViewModel(DeviceManageViewModel viewModel);
}
