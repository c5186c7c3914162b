/*
 * Adds Dagger injection to BaseActivity: it receives a fragment injector, exposed so child support
 * fragments can be injected, and a ViewModelFactory that viewModelProvider uses to build
 * ViewModels scoped to this activity.
 */
package com.melnonex.home.base;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.melnonex.home.util.lifecycle.ViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

public abstract class MyDaggerActivity extends BaseActivity implements HasSupportFragmentInjector {

    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector;

    @Inject
    public ViewModelFactory factory;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingAndroidInjector;
    }

    /**
     * Repeated calls with the same class return the same instance while this activity lives; the
     * injected factory creates it the first time.
     */
    protected <T extends ViewModel> T viewModelProvider(@NonNull Class<T> modelClass) {
        return ViewModelProviders.of(this, factory).get(modelClass);
    }
}
