/*
 * Dagger factory that builds an AdditionalInfoUseCase from a provided repository; each get() asks
 * the Provider for a repository again and returns a new use case.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.common.additionalinfo;

import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AdditionalInfoUseCase_Factory implements Factory<AdditionalInfoUseCase> {
  private final Provider<UgcRepositoryApi> ugcRepositoryProvider;

  public AdditionalInfoUseCase_Factory(Provider<UgcRepositoryApi> ugcRepositoryProvider) {
    this.ugcRepositoryProvider = ugcRepositoryProvider;
  }

  @Override
  public AdditionalInfoUseCase get() {
    return newInstance(ugcRepositoryProvider.get());
  }

  public static AdditionalInfoUseCase_Factory create(
      Provider<UgcRepositoryApi> ugcRepositoryProvider) {
    return new AdditionalInfoUseCase_Factory(ugcRepositoryProvider);
  }

  /**
   * Builds the use case straight from a repository with no Provider involved; get() delegates
   * here.
   */
  public static AdditionalInfoUseCase newInstance(UgcRepositoryApi ugcRepository) {
    return new AdditionalInfoUseCase(ugcRepository);
  }
}
