package com.melnonex.home.ui;

import android.arch.lifecycle.ViewModel;

import com.melnonex.home.di.ViewModelKey;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

/**
 * The binding is keyed by LoginViewModel.class, the class LoginActivity passes to
 * ViewModelProviders.get.
 */
@Module
public abstract class LoginModule {
    // Make Dagger instantiate and add LoginViewModel to the ViewModelFactory map
    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel.class)
    abstract ViewModel bindLoginViewModel(LoginViewModel viewModel);
}
