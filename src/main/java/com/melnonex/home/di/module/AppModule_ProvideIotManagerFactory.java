/*
 * Supplies XJApiManager by delegating to AppModule.provideIotManager and rejecting a null result.
 * get(), provideInstance and the static proxy all end in the same module call.
 */
package com.melnonex.home.di.module;

import cc.lormerel.lib.iotkit.core.XJApiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideIotManagerFactory implements Factory<XJApiManager> {

    private final AppModule module;

    public AppModule_ProvideIotManagerFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public XJApiManager get() {
        return provideInstance(module);
    }

    /**
     * This static form lets a caller obtain the value from a module instance without building a
     * factory object.
     */
    public static XJApiManager provideInstance(AppModule module) {
        return proxyProvideIotManager(module);
    }

    public static AppModule_ProvideIotManagerFactory create(AppModule module) {
        return new AppModule_ProvideIotManagerFactory(module);
    }

    public static XJApiManager proxyProvideIotManager(AppModule instance) {
        return Preconditions.checkNotNull(
                instance.provideIotManager(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
