package com.solrilia.kitchenstories.feature.ugc.presentation.common.additionalinfo;

import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;

import unnamed.ch2;
import unnamed.eq0;

/**
 * Every get() call asks the provider for a repository and builds a new use case. Instances are
 * never shared by this factory.
 */
public final class AdditionalInfoUseCase_Factory implements eq0<AdditionalInfoUseCase> {
  private final ch2<UgcRepositoryApi> ugcRepositoryProvider;

  public AdditionalInfoUseCase_Factory(ch2<UgcRepositoryApi> ugcRepositoryProvider) {
    this.ugcRepositoryProvider = ugcRepositoryProvider;
  }

  @Override
  public AdditionalInfoUseCase get() {
    return newInstance(ugcRepositoryProvider.get());
  }

  public static AdditionalInfoUseCase_Factory create(
      ch2<UgcRepositoryApi> ugcRepositoryProvider) {
    return new AdditionalInfoUseCase_Factory(ugcRepositoryProvider);
  }

  /**
   * Lets callers build the use case directly, without going through a provider.
   */
  public static AdditionalInfoUseCase newInstance(UgcRepositoryApi ugcRepository) {
    return new AdditionalInfoUseCase(ugcRepository);
  }
}
