/*
 * Wires WxLoginActivity into per-activity injection in the same way. The @Binds method exposes the
 * builder of the declared subcomponent through the map keyed by WxLoginActivity.class, and that
 * subcomponent is built with LoginModule.
 */
package com.melnonex.home.di.module;

import android.app.Activity;

import com.melnonex.home.di.scope.ActivityScope;
import com.melnonex.home.ui.LoginModule;
import com.melnonex.home.ui.WxLoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_ContributeWxLoginActivity.WxLoginActivitySubcomponent.class)
public abstract class ActivityBindingModule_ContributeWxLoginActivity {

    private ActivityBindingModule_ContributeWxLoginActivity() {}

    @ActivityScope
    @Subcomponent(modules = LoginModule.class)
    public interface WxLoginActivitySubcomponent extends AndroidInjector<WxLoginActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<WxLoginActivity> {}
    }

    @Binds
    @IntoMap
    @ActivityKey(WxLoginActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(WxLoginActivitySubcomponent.Builder builder);
}
