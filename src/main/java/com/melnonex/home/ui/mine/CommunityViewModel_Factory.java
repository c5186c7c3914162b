/*
 * Dagger factory for CommunityViewModel. get builds a new view model on every call, taking a
 * repository from the provider each time. The static methods let callers create the factory, or
 * construct a view model directly from a repository already in hand without going through the
 * provider.
 */
package com.melnonex.home.ui.mine;

import com.melnonex.home.repository.CommunityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommunityViewModel_Factory implements Factory<CommunityViewModel> {
  private final Provider<CommunityRepository> communityRepositoryProvider;

  public CommunityViewModel_Factory(Provider<CommunityRepository> communityRepositoryProvider) {
    this.communityRepositoryProvider = communityRepositoryProvider;
  }

  @Override
  public CommunityViewModel get() {
    return provideInstance(communityRepositoryProvider);
  }

  public static CommunityViewModel provideInstance(
      Provider<CommunityRepository> communityRepositoryProvider) {
    return new CommunityViewModel(communityRepositoryProvider.get());
  }

  public static CommunityViewModel_Factory create(
      Provider<CommunityRepository> communityRepositoryProvider) {
    return new CommunityViewModel_Factory(communityRepositoryProvider);
  }

  public static CommunityViewModel newCommunityViewModel(CommunityRepository repository) {
    return new CommunityViewModel(repository);
  }
}
