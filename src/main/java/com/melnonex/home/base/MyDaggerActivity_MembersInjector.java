/*
 * Implements Dagger's MembersInjector for MyDaggerActivity: it holds providers for the fragment
 * injector and the ViewModel factory, and injectMembers pulls one value from each provider and
 * writes it straight into the activity's fields. The static inject methods do the same assignments
 * one field at a time without an injector instance.
 */
package com.melnonex.home.base;

import android.support.v4.app.Fragment;

import com.melnonex.home.util.lifecycle.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MyDaggerActivity_MembersInjector implements MembersInjector<MyDaggerActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;
    private final Provider<ViewModelFactory> factoryProvider;

    public MyDaggerActivity_MembersInjector(
        Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
        Provider<ViewModelFactory> factoryProvider) {
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
        this.factoryProvider = factoryProvider;
    }

    public static MembersInjector<MyDaggerActivity> create(
            Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider,
            Provider<ViewModelFactory> factoryProvider) {
        return new MyDaggerActivity_MembersInjector(dispatchingAndroidInjectorProvider, factoryProvider);
    }

    @Override
    public void injectMembers(MyDaggerActivity instance) {
        // Each call asks the provider anew; whether it returns a fresh or a shared object depends
        // on how that provider was bound.
        injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
        injectFactory(instance, factoryProvider.get());
    }

    public static void injectDispatchingAndroidInjector(
            MyDaggerActivity instance, DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
        // Direct field write, possible because this class shares the package with MyDaggerActivity
        // and the field is not private.
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    public static void injectFactory(MyDaggerActivity instance, ViewModelFactory factory) {
        instance.factory = factory;
    }
}
