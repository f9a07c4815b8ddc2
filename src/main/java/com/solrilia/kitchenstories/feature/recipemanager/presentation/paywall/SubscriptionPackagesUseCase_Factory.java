package com.solrilia.kitchenstories.feature.recipemanager.presentation.paywall;

import com.solrilia.kitchenstories.repository.common.api.SubscriptionRepositoryApi;

import unnamed.ch2;
import unnamed.eq0;

public final class SubscriptionPackagesUseCase_Factory implements eq0<SubscriptionPackagesUseCase> {
  private final ch2<SubscriptionRepositoryApi> repositoryProvider;

  public SubscriptionPackagesUseCase_Factory(
      ch2<SubscriptionRepositoryApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SubscriptionPackagesUseCase get() {
    // Builds a new use case on each call, from the repository the provider returns at that moment.
    // create and newInstance are the static entry points to the same construction.
    return newInstance(repositoryProvider.get());
  }

  public static SubscriptionPackagesUseCase_Factory create(
      ch2<SubscriptionRepositoryApi> repositoryProvider) {
    return new SubscriptionPackagesUseCase_Factory(repositoryProvider);
  }

  public static SubscriptionPackagesUseCase newInstance(
      SubscriptionRepositoryApi repository) {
    return new SubscriptionPackagesUseCase(repository);
  }
}
