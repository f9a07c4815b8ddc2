/*
 * Dagger factory for the detailed-info use case. get() builds a new use case from the repository
 * provider on each call, so each one returned has its own state subject and cached lists.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.utensil;

import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class UtensilDetailedInfoUseCase_Factory implements Factory<UtensilDetailedInfoUseCase> {
  private final Provider<UgcRepositoryApi> ugcRepositoryProvider;

  public UtensilDetailedInfoUseCase_Factory(Provider<UgcRepositoryApi> ugcRepositoryProvider) {
    this.ugcRepositoryProvider = ugcRepositoryProvider;
  }

  @Override
  public UtensilDetailedInfoUseCase get() {
    return newInstance(ugcRepositoryProvider.get());
  }

  /**
   * Only stores the provider; the repository is fetched at get().
   */
  public static UtensilDetailedInfoUseCase_Factory create(
      Provider<UgcRepositoryApi> ugcRepositoryProvider) {
    return new UtensilDetailedInfoUseCase_Factory(ugcRepositoryProvider);
  }

  public static UtensilDetailedInfoUseCase newInstance(UgcRepositoryApi ugcRepository) {
    return new UtensilDetailedInfoUseCase(ugcRepository);
  }
}
