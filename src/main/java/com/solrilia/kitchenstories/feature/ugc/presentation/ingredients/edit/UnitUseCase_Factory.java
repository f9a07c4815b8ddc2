package com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit;

import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;

import unnamed.ch2;
import unnamed.eq0;

/**
 * Creates a new UnitUseCase per get, so the check in loadUnits that skips a reload holds per
 * instance, not across instances.
 */
public final class UnitUseCase_Factory implements eq0<UnitUseCase> {
   private final ch2<UgcRepositoryApi> ugcRepositoryProvider;

   public UnitUseCase_Factory(ch2<UgcRepositoryApi> ugcRepositoryProvider) {
      this.ugcRepositoryProvider = ugcRepositoryProvider;
   }

   public static UnitUseCase_Factory create(ch2<UgcRepositoryApi> ugcRepositoryProvider) {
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
