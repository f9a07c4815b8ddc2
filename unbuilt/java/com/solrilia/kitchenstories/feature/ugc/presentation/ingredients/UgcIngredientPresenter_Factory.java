/*
 * Dagger Factory that builds a new UgcIngredientPresenter on each get() call. The constructor only
 * stores five Providers. get() hands them to the static provideInstance, which resolves each one
 * and passes the results to the presenter's constructor. The static create method wraps the same
 * five Providers in a new factory, so the instance path and the static path share one construction
 * routine.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.ingredients;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.ugc.presentation.common.EditableListUseCaseMethods;
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftIngredient;
import com.solrilia.kitchenstories.datasource.preferences.KitchenPreferencesApi;
import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UgcIngredientPresenter_Factory implements Factory<UgcIngredientPresenter> {
  private final Provider<UgcRepositoryApi> ugcRepositoryProvider;

  /**
   * Supplies the list use case typed to DraftIngredient; its generic type has to match the
   * presenter's matching constructor parameter for provideInstance to compile.
   */
  private final Provider<EditableListUseCaseMethods<DraftIngredient>> ingredientListUseCaseProvider;

  private final Provider<KitchenPreferencesApi> preferencesProvider;

  private final Provider<NavigatorMethods> navigatorProvider;

  private final Provider<TrackingApi> trackingProvider;

  public UgcIngredientPresenter_Factory(
      Provider<UgcRepositoryApi> ugcRepositoryProvider,
      Provider<EditableListUseCaseMethods<DraftIngredient>> ingredientListUseCaseProvider,
      Provider<KitchenPreferencesApi> preferencesProvider,
      Provider<NavigatorMethods> navigatorProvider,
      Provider<TrackingApi> trackingProvider) {
    this.ugcRepositoryProvider = ugcRepositoryProvider;
    this.ingredientListUseCaseProvider = ingredientListUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackingProvider = trackingProvider;
  }

  @Override
  public UgcIngredientPresenter get() {
    return provideInstance(ugcRepositoryProvider, ingredientListUseCaseProvider, preferencesProvider, navigatorProvider, trackingProvider);
  }

  public static UgcIngredientPresenter provideInstance(
      Provider<UgcRepositoryApi> ugcRepositoryProvider,
      Provider<EditableListUseCaseMethods<DraftIngredient>> ingredientListUseCaseProvider,
      Provider<KitchenPreferencesApi> preferencesProvider,
      Provider<NavigatorMethods> navigatorProvider,
      Provider<TrackingApi> trackingProvider) {
    // Each Provider's get() is called left to right, in the order of the presenter's constructor
    // parameters. If any of them throws, the exception propagates and no presenter is created.
    return new UgcIngredientPresenter(ugcRepositoryProvider.get(), ingredientListUseCaseProvider.get(), preferencesProvider.get(), navigatorProvider.get(), trackingProvider.get());
  }

  /**
   * Static entry point that only stores the Providers; nothing is resolved until get() is called
   * on the returned factory.
   */
  public static UgcIngredientPresenter_Factory create(
      Provider<UgcRepositoryApi> ugcRepositoryProvider,
      Provider<EditableListUseCaseMethods<DraftIngredient>> ingredientListUseCaseProvider,
      Provider<KitchenPreferencesApi> preferencesProvider,
      Provider<NavigatorMethods> navigatorProvider,
      Provider<TrackingApi> trackingProvider) {
    return new UgcIngredientPresenter_Factory(ugcRepositoryProvider, ingredientListUseCaseProvider, preferencesProvider, navigatorProvider, trackingProvider);
  }
}
