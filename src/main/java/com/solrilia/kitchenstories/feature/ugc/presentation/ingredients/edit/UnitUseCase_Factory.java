/*
 * Dagger factory that builds a new UnitUseCase on every get call and resolves the UGC repository
 * from its Provider at that time. newInstance does the same construction from a repository that is
 * already resolved.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit;

import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class UnitUseCase_Factory implements Factory<UnitUseCase> {
   private final Provider<UgcRepositoryApi> ugcRepositoryProvider;

   public UnitUseCase_Factory(Provider<UgcRepositoryApi> ugcRepositoryProvider) {
      this.ugcRepositoryProvider = ugcRepositoryProvider;
   }

   public static UnitUseCase_Factory create(Provider<UgcRepositoryApi> ugcRepositoryProvider) {
      return new UnitUseCase_Factory(ugcRepositoryProvider);
   }

   public static UnitUseCase newInstance(UgcRepositoryApi ugcRepository) {
      return new UnitUseCase(ugcRepository);
   }

   @Override
   public UnitUseCase get() {
      return newInstance(this.ugcRepositoryProvider.get());
   }
}
