package com.melnonex.home.ui.home;

import cc.lormerel.lib.iotkit.core.XJApiManager;

import com.melnonex.home.data.prefs.PreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides FamilyRepository from an API manager provider and a preference storage provider.
 */
public final class FamilyRepository_Factory implements Factory<FamilyRepository> {
  private final Provider<XJApiManager> xjApiManagerProvider;

  private final Provider<PreferenceStorage> storageProvider;

  public FamilyRepository_Factory(Provider<XJApiManager> xjApiManagerProvider,
      Provider<PreferenceStorage> storageProvider) {
    this.xjApiManagerProvider = xjApiManagerProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public FamilyRepository get() {
    return provideInstance(xjApiManagerProvider, storageProvider);
  }

  public static FamilyRepository provideInstance(Provider<XJApiManager> xjApiManagerProvider,
      Provider<PreferenceStorage> storageProvider) {
    // Each call constructs a new repository. This class keeps no instance of its own, so
    // single-instance scope has to come from whoever holds the factory.
    return new FamilyRepository(xjApiManagerProvider.get(), storageProvider.get());
  }

  public static FamilyRepository_Factory create(Provider<XJApiManager> xjApiManagerProvider,
      Provider<PreferenceStorage> storageProvider) {
    return new FamilyRepository_Factory(xjApiManagerProvider, storageProvider);
  }

  public static FamilyRepository newFamilyRepository(XJApiManager xjApiManager,
      PreferenceStorage storage) {
    return new FamilyRepository(xjApiManager, storage);
  }
}
