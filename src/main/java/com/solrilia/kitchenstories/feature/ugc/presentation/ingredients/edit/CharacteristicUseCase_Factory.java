package com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit;

import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;

import unnamed.ch2;
import unnamed.eq0;

/**
 * Builds a new CharacteristicUseCase on each get, taking the repository from the provider at that
 * moment rather than at construction.
 */
public final class CharacteristicUseCase_Factory implements eq0<CharacteristicUseCase> {
   private final ch2<UgcRepositoryApi> ugcRepositoryProvider;

   public CharacteristicUseCase_Factory(ch2<UgcRepositoryApi> ugcRepositoryProvider) {
      this.ugcRepositoryProvider = ugcRepositoryProvider;
   }

   public static CharacteristicUseCase_Factory create(ch2<UgcRepositoryApi> ugcRepositoryProvider) {
      return new CharacteristicUseCase_Factory(ugcRepositoryProvider);
   }

   public static CharacteristicUseCase newInstance(UgcRepositoryApi ugcRepository) {
      return new CharacteristicUseCase(ugcRepository);
   }

   @Override
   public CharacteristicUseCase get() {
      return newInstance(this.ugcRepositoryProvider.get());
   }
}
