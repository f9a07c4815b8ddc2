package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.utensil;

import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;

import unnamed.ch2;
import unnamed.eq0;

/**
 * Each get() builds a new use case from the repository the provider yields at that call.
 */
public final class UtensilDetailedInfoUseCase_Factory implements eq0<UtensilDetailedInfoUseCase> {
  private final ch2<UgcRepositoryApi> ugcRepositoryProvider;

  public UtensilDetailedInfoUseCase_Factory(ch2<UgcRepositoryApi> ugcRepositoryProvider) {
    this.ugcRepositoryProvider = ugcRepositoryProvider;
  }

  @Override
  public UtensilDetailedInfoUseCase get() {
    return newInstance(ugcRepositoryProvider.get());
  }

  public static UtensilDetailedInfoUseCase_Factory create(
      ch2<UgcRepositoryApi> ugcRepositoryProvider) {
    return new UtensilDetailedInfoUseCase_Factory(ugcRepositoryProvider);
  }

  /**
   * For callers that already hold a repository; no provider is involved.
   */
  public static UtensilDetailedInfoUseCase newInstance(UgcRepositoryApi ugcRepository) {
    return new UtensilDetailedInfoUseCase(ugcRepository);
  }
}
