/*
 * Starts the app: it records the singleton, adds the logging adapter, initialises the IoT kit,
 * builds the Dagger graph and injects itself, then watches each activity as it is created. An
 * activity that implements HasSupportFragmentInjector but is not a DaggerAppCompatActivity gets
 * activity injection. Any FragmentActivity gets fragment callbacks that inject the fragments
 * marked Injectable, nested ones included. Dagger reaches the activity injectors through
 * activityInjector.
 */
package com.melnonex.home;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import cc.lormerel.lib.iotkit.core.IotKit;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.melnonex.home.data.http.api.XJApis;
import com.melnonex.home.di.DaggerAppComponent;
import com.melnonex.home.di.Injectable;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.DaggerAppCompatActivity;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * Builds the object graph and injects the screens that do not inject themselves: activities that
 * host injectable fragments, and the fragments marked Injectable.
 */
public class App extends Application implements HasActivityInjector {

    /**
     * The one Application object; null until onCreate runs.
     */
    private static App sInstance;

    @Inject
    DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;

    @Inject
    XJApis mXJApis;

    /**
     * Set first in onCreate, so classes that read it in static initialisers see the app.
     */
    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Logger.addLogAdapter(new AndroidLogAdapter());
        IotKit.init(this, "YOUR_DEVELOP_KEY", "YOUR_DEVELOP_SECRET", "YOUR_APP_SOURCE");
        // Fills the @Inject fields of this object; dispatchingAndroidInjector must be set before
        // the first activity is created, since activityInjector returns it.
        DaggerAppComponent.builder().create(this).inject(this);
        // Registered once for the life of the process; only creation is handled, and the other
        // callbacks do nothing.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                handleActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Runs inside the activity's super.onCreate, so fields are set before the subclass reads them.
     * DaggerActivity and DaggerAppCompatActivity inject themselves and are left alone here.
     */
    private void handleActivity(Activity activity) {
        // Such an activity needs its own injection first, because AndroidSupportInjection finds a
        // fragment's injector through its host activity.
        if (activity instanceof HasSupportFragmentInjector
                && !(activity instanceof DaggerAppCompatActivity)) {
            AndroidInjection.inject(activity);
        }
        // The true passed with the callbacks makes them fire for child fragments as well, so
        // fragments nested inside other fragments are injected too.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager()
                    .registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f,
                                                      @Nullable Bundle savedInstanceState) {
                            // Fragments that do not implement Injectable get no field injection
                            // here.
                            if (f instanceof Injectable) {
                                AndroidSupportInjection.inject(f);
                            }
                        }
                    }, true);
        }
    }

    /**
     * Null if read before onCreate has injected the field.
     */
    public XJApis getXJApis() {
        return mXJApis;
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return dispatchingAndroidInjector;
    }
}
