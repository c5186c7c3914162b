/*
 * Adds DeviceControlViewModel to Dagger's ViewModel map under its class key, so a map-backed
 * factory can build it by class.
 */
package com.melnonex.home.ui.home.control;

import android.arch.lifecycle.ViewModel;

import com.melnonex.home.di.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class DeviceControlModule {

    @ViewModelKey(DeviceControlViewModel.class)
    @Binds
    @IntoMap
    public abstract ViewModel bindDeviceControlViewModel(DeviceControlViewModel viewModel);
}
