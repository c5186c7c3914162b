/*
 * Supplies app-wide objects: the application Context taken from App, a PreferenceStorage built on
 * that Context, and the XJApiManager instance.
 */
package com.melnonex.home.di.module;

import android.content.Context;

import cc.lormerel.lib.iotkit.core.XJApiManager;

import com.melnonex.home.App;
import com.melnonex.home.data.prefs.PreferenceStorage;
import com.melnonex.home.data.prefs.SharedPreferenceStorage;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    /**
     * This is unscoped, but it returns the application context rather than any activity, so the
     * storage built from it does not hold a screen alive.
     */
    @Provides
    public Context provideContext(App application) {
        return application.getApplicationContext();
    }

    @Singleton
    @Provides
    public PreferenceStorage providePreferencesStorage(Context context) {
        return new SharedPreferenceStorage(context);
    }

    @Singleton
    @Provides
    public XJApiManager provideIotManager() {
        return XJApiManager.getInstance();
    }
}
