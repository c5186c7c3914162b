/*
 * Binds the app's ViewModelFactory as the ViewModelProvider.Factory, so injecting the framework
 * interface yields that implementation.
 */
package com.melnonex.home.di.module;

import android.arch.lifecycle.ViewModelProvider;

import com.melnonex.home.util.lifecycle.ViewModelFactory;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger2 ViewModel Provider 支持
 */

@Module
public abstract class ViewModelModule {

    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory factory);

}
