/*
 * Registers VoiceServicePasswordActivity with dagger.android. The module names a subcomponent, and
 * the @Binds method places that subcomponent's builder into the multibound map under the
 * activity's class key. When this activity is injected, it therefore gets its own @ActivityScope
 * graph that includes LoginModule.
 */
package com.melnonex.home.di.module;

import android.app.Activity;

import com.melnonex.home.di.scope.ActivityScope;
import com.melnonex.home.ui.LoginModule;
import com.melnonex.home.ui.mine.VoiceServicePasswordActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_ContributeVoiceServicePasswordActivity.VoiceServicePasswordActivitySubcomponent.class)
public abstract class ActivityBindingModule_ContributeVoiceServicePasswordActivity {

    /**
     * The constructor is private because the module is used only through its annotations and its
     * abstract binding, never as an object.
     */
    private ActivityBindingModule_ContributeVoiceServicePasswordActivity() {}

    @ActivityScope
    @Subcomponent(modules = LoginModule.class)
    public interface VoiceServicePasswordActivitySubcomponent extends AndroidInjector<VoiceServicePasswordActivity> {

        /**
         * Dagger implements this builder. AndroidInjector.Builder seeds it with the activity
         * instance and then builds the subcomponent, so that activity can be injected into
         * LoginModule's bindings.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<VoiceServicePasswordActivity> {}
    }

    @Binds
    @IntoMap
    @ActivityKey(VoiceServicePasswordActivity.class)
    abstract AndroidInjector.Factory<? extends Activity>
    bindAndroidInjectorFactory(
            VoiceServicePasswordActivitySubcomponent.Builder builder);
}
