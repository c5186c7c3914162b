/*
 * Creates AfterSaleViewModel instances for dependency injection. It holds two providers and asks
 * both for a fresh repository each time get is called. The static create builds the factory from
 * providers. newAfterSaleViewModel builds a view model directly from instances already in hand.
 */
package com.melnonex.home.ui.mine.serviceplatform;

import com.melnonex.home.repository.AfterSaleRepository;
import com.melnonex.home.repository.QiNiuRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AfterSaleViewModel_Factory implements Factory<AfterSaleViewModel> {
  private final Provider<AfterSaleRepository> afterSaleRepositoryProvider;

  private final Provider<QiNiuRepository> qiNiuRepositoryProvider;

  public AfterSaleViewModel_Factory(
      Provider<AfterSaleRepository> afterSaleRepositoryProvider,
      Provider<QiNiuRepository> qiNiuRepositoryProvider) {
    this.afterSaleRepositoryProvider = afterSaleRepositoryProvider;
    this.qiNiuRepositoryProvider = qiNiuRepositoryProvider;
  }

  @Override
  public AfterSaleViewModel get() {
    // Providers are resolved on each call, so whether repositories are shared depends on how the
    // providers are scoped.
    return provideInstance(afterSaleRepositoryProvider, qiNiuRepositoryProvider);
  }

  public static AfterSaleViewModel provideInstance(
      Provider<AfterSaleRepository> afterSaleRepositoryProvider,
      Provider<QiNiuRepository> qiNiuRepositoryProvider) {
    // The argument order must match the AfterSaleViewModel constructor: after-sale repository
    // first, then the QiNiu repository.
    return new AfterSaleViewModel(afterSaleRepositoryProvider.get(), qiNiuRepositoryProvider.get());
  }

  public static AfterSaleViewModel_Factory create(
      Provider<AfterSaleRepository> afterSaleRepositoryProvider,
      Provider<QiNiuRepository> qiNiuRepositoryProvider) {
    return new AfterSaleViewModel_Factory(afterSaleRepositoryProvider, qiNiuRepositoryProvider);
  }

  public static AfterSaleViewModel newAfterSaleViewModel(
      AfterSaleRepository afterSaleRepository, QiNiuRepository qiNiuRepository) {
    return new AfterSaleViewModel(afterSaleRepository, qiNiuRepository);
  }
}
