/*
 * Dagger factory that builds a new CharacteristicUseCase on each get call, asking its Provider for
 * the repository at that moment rather than when the factory is created.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit;

import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class CharacteristicUseCase_Factory implements Factory<CharacteristicUseCase> {
   private final Provider<UgcRepositoryApi> ugcRepositoryProvider;

   public CharacteristicUseCase_Factory(Provider<UgcRepositoryApi> ugcRepositoryProvider) {
      this.ugcRepositoryProvider = ugcRepositoryProvider;
   }

   public static CharacteristicUseCase_Factory create(Provider<UgcRepositoryApi> ugcRepositoryProvider) {
      return new CharacteristicUseCase_Factory(ugcRepositoryProvider);
   }

   /**
    * Static construction path used by get; it also builds the use case straight from an already
    * resolved repository.
    */
   public static CharacteristicUseCase newInstance(UgcRepositoryApi ugcRepository) {
      return new CharacteristicUseCase(ugcRepository);
   }

   @Override
   public CharacteristicUseCase get() {
      return newInstance(this.ugcRepositoryProvider.get());
   }
}
