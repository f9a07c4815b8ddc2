/*
 * Dagger factory for SubscriptionPackagesUseCase, which needs only a SubscriptionRepositoryApi.
 * get resolves the repository from its provider on each call and builds a new use case; create
 * stores the provider without resolving it, and newInstance skips providers entirely.
 */
package com.solrilia.kitchenstories.feature.recipemanager.presentation.paywall;

import com.solrilia.kitchenstories.repository.common.api.SubscriptionRepositoryApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SubscriptionPackagesUseCase_Factory implements Factory<SubscriptionPackagesUseCase> {
  private final Provider<SubscriptionRepositoryApi> repositoryProvider;

  public SubscriptionPackagesUseCase_Factory(
      Provider<SubscriptionRepositoryApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscriptionPackagesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SubscriptionPackagesUseCase_Factory create(
      Provider<SubscriptionRepositoryApi> repositoryProvider) {
    return new SubscriptionPackagesUseCase_Factory(repositoryProvider);
  }

  public static SubscriptionPackagesUseCase newInstance(
      SubscriptionRepositoryApi repository) {
    return new SubscriptionPackagesUseCase(repository);
  }
}
