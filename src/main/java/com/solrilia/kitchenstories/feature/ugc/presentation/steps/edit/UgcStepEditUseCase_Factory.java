/*
 * Dagger factory for UgcStepEditUseCase. It holds a repository provider and a UUID-generator
 * provider. get() resolves both and delegates to newInstance, while create() wraps the two
 * providers in a new factory.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit;

import com.solrilia.kitchenstories.repository.common.util.UUIDGeneratorApi;
import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UgcStepEditUseCase_Factory implements Factory<UgcStepEditUseCase> {
  private final Provider<UgcRepositoryApi> repository;

  private final Provider<UUIDGeneratorApi> uuidGenerator;

  public UgcStepEditUseCase_Factory(Provider<UgcRepositoryApi> repository,
      Provider<UUIDGeneratorApi> uuidGenerator) {
    this.repository = repository;
    this.uuidGenerator = uuidGenerator;
  }

  @Override
  public UgcStepEditUseCase get() {
    // Both providers are queried again on every call, so whether use cases share a repository
    // depends on that provider's scoping.
    return newInstance(repository.get(), uuidGenerator.get());
  }

  public static UgcStepEditUseCase_Factory create(Provider<UgcRepositoryApi> repository,
      Provider<UUIDGeneratorApi> uuidGenerator) {
    return new UgcStepEditUseCase_Factory(repository, uuidGenerator);
  }

  /**
   * Builds a use case directly from already-resolved dependencies, in the order (repository,
   * uuidGenerator).
   */
  public static UgcStepEditUseCase newInstance(UgcRepositoryApi repository,
      UUIDGeneratorApi uuidGenerator) {
    return new UgcStepEditUseCase(repository, uuidGenerator);
  }
}
