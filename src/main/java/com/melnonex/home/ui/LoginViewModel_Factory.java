/*
 * Builds LoginViewModel for Dagger from three providers. get() resolves each provider and
 * constructs a new instance on every call. Keeping one view model across configuration changes is
 * left to the ViewModelProviders lookup in LoginActivity.
 */
package com.melnonex.home.ui;

import com.melnonex.home.AppExecutors;
import com.melnonex.home.data.prefs.PreferenceStorage;
import com.melnonex.home.repository.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<PreferenceStorage> storageProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public LoginViewModel_Factory(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<PreferenceStorage> storageProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.storageProvider = storageProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public LoginViewModel get() {
    return provideInstance(loginRepositoryProvider, storageProvider, appExecutorsProvider);
  }

  public static LoginViewModel provideInstance(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<PreferenceStorage> storageProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    // Every call creates a new LoginViewModel, and its constructor also registers a new SMS
    // handler.
    return new LoginViewModel(loginRepositoryProvider.get(), storageProvider.get(), appExecutorsProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<PreferenceStorage> storageProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new LoginViewModel_Factory(loginRepositoryProvider, storageProvider, appExecutorsProvider);
  }

  /**
   * Constructs the view model directly from ready dependencies, without going through the
   * providers.
   */
  public static LoginViewModel newLoginViewModel(LoginRepository loginRepository,
      PreferenceStorage storage, AppExecutors appExecutors) {
    return new LoginViewModel(loginRepository, storage, appExecutors);
  }
}
