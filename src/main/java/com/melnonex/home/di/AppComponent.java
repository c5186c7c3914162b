/*
 * Root of the app's dependency graph. Builder.create(app) binds the App and builds the component,
 * and inject(app) then fills the App's @Inject members. Singleton bindings from the listed modules
 * live as long as this component, and AndroidSupportInjectionModule declares the per-class
 * injector maps that the activity binding modules add entries to.
 */
package com.melnonex.home.di;

import com.melnonex.home.App;
import com.melnonex.home.di.module.ActivityBindingModule;
import com.melnonex.home.di.module.AppModule;
import com.melnonex.home.di.module.HttpModule;
import com.melnonex.home.di.module.ViewModelModule;

import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

/**
 * App-wide graph. The App is the seed instance, and each activity gets its own subcomponent
 * through ActivityBindingModule.
 */
@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        AppModule.class,
        HttpModule.class,
        ViewModelModule.class,
        ActivityBindingModule.class})
public interface AppComponent extends AndroidInjector<App> {

    @Override
    void inject(App app);

    @Component.Builder
    abstract class Builder extends AndroidInjector.Builder<App> {
    }
}
