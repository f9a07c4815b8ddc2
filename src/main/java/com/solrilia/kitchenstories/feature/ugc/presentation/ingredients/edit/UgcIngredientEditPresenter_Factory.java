/*
 * Dagger factory for UgcIngredientEditPresenter that wires its six collaborators: the UGC
 * repository, the ingredient suggestions use case, the characteristic, additional-info and unit
 * use cases, and tracking. Each collaborator arrives as a Provider and is resolved only when get
 * is called, so every get returns a new presenter built from whatever instances the providers hand
 * out at that moment.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit;

import com.solrilia.kitchenstories.feature.ugc.presentation.common.additionalinfo.AdditionalInfoUseCaseMethods;
import com.solrilia.kitchenstories.feature.ugc.presentation.common.suggestions.SuggestionsUseCaseMethods;
import com.solrilia.kitchenstories.repository.common.model.ingredient.Ingredient;
import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class UgcIngredientEditPresenter_Factory implements Factory<UgcIngredientEditPresenter> {
   private final Provider<UgcRepositoryApi> ugcRepositoryProvider;
   private final Provider<SuggestionsUseCaseMethods<Ingredient>> suggestionsUseCaseProvider;
   private final Provider<CharacteristicUseCaseMethods> characteristicUseCaseProvider;
   private final Provider<AdditionalInfoUseCaseMethods> additionalInfoUseCaseProvider;
   private final Provider<UnitUseCaseMethods> unitUseCaseProvider;
   private final Provider<TrackingApi> trackingProvider;

   /**
    * Keeps the providers unresolved; creating the factory does not create any dependency.
    */
   public UgcIngredientEditPresenter_Factory(Provider<UgcRepositoryApi> ugcRepositoryProvider, Provider<SuggestionsUseCaseMethods<Ingredient>> suggestionsUseCaseProvider, Provider<CharacteristicUseCaseMethods> characteristicUseCaseProvider, Provider<AdditionalInfoUseCaseMethods> additionalInfoUseCaseProvider, Provider<UnitUseCaseMethods> unitUseCaseProvider, Provider<TrackingApi> trackingProvider) {
      this.ugcRepositoryProvider = ugcRepositoryProvider;
      this.suggestionsUseCaseProvider = suggestionsUseCaseProvider;
      this.characteristicUseCaseProvider = characteristicUseCaseProvider;
      this.additionalInfoUseCaseProvider = additionalInfoUseCaseProvider;
      this.unitUseCaseProvider = unitUseCaseProvider;
      this.trackingProvider = trackingProvider;
   }

   public static UgcIngredientEditPresenter_Factory create(Provider<UgcRepositoryApi> ugcRepositoryProvider, Provider<SuggestionsUseCaseMethods<Ingredient>> suggestionsUseCaseProvider, Provider<CharacteristicUseCaseMethods> characteristicUseCaseProvider, Provider<AdditionalInfoUseCaseMethods> additionalInfoUseCaseProvider, Provider<UnitUseCaseMethods> unitUseCaseProvider, Provider<TrackingApi> trackingProvider) {
      return new UgcIngredientEditPresenter_Factory(ugcRepositoryProvider, suggestionsUseCaseProvider, characteristicUseCaseProvider, additionalInfoUseCaseProvider, unitUseCaseProvider, trackingProvider);
   }

   /**
    * Parameters follow the presenter constructor order exactly, from the repository first to
    * tracking last.
    */
   public static UgcIngredientEditPresenter newInstance(UgcRepositoryApi ugcRepository, SuggestionsUseCaseMethods<Ingredient> suggestionsUseCase, CharacteristicUseCaseMethods characteristicUseCase, AdditionalInfoUseCaseMethods additionalInfoUseCase, UnitUseCaseMethods unitUseCase, TrackingApi tracking) {
      return new UgcIngredientEditPresenter(ugcRepository, suggestionsUseCase, characteristicUseCase, additionalInfoUseCase, unitUseCase, tracking);
   }

   @Override
   public UgcIngredientEditPresenter get() {
      // Each Provider is called once per get, in constructor order, so any work done while
      // creating a dependency also happens in that order.
      return newInstance(this.ugcRepositoryProvider.get(), this.suggestionsUseCaseProvider.get(), this.characteristicUseCaseProvider.get(), this.additionalInfoUseCaseProvider.get(), this.unitUseCaseProvider.get(), this.trackingProvider.get());
   }
}
