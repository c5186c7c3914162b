/*
 * Dagger's injector for App: it holds providers for the activity injector and the API object, and
 * on injectMembers it takes one value from each and assigns it to App's fields.
 */
package com.melnonex.home;

import android.app.Activity;

import com.melnonex.home.data.http.api.XJApis;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
    private final Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;
    private final Provider<XJApis> mXJApisProvider;

    public App_MembersInjector(
        Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
        Provider<XJApis> mXJApisProvider) {
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
        this.mXJApisProvider = mXJApisProvider;
    }

    /**
     * Returns a new injector on each call; nothing is cached here.
     */
    public static MembersInjector<App> create(
            Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider,
            Provider<XJApis> mXJApisProvider) {
        return new App_MembersInjector(dispatchingAndroidInjectorProvider, mXJApisProvider);
    }

    @Override
    public void injectMembers(App instance) {
        // The providers are asked on every call, so whether a value is new or shared follows each
        // provider's binding; the activity injector is set first.
        injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
        injectMXJApis(instance, mXJApisProvider.get());
    }

    /**
     * Assigns the fields directly, so both must stay non-private in App.
     */
    public static void injectDispatchingAndroidInjector(
            App instance, DispatchingAndroidInjector<Activity> dispatchingAndroidInjector) {
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }

    public static void injectMXJApis(App instance, XJApis mXJApis) {
        instance.mXJApis = mXJApis;
    }
}
