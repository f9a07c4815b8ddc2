/*
 * Builds UgcIngredientListPresenter instances for Dagger from four Providers, one per constructor
 * argument. get asks each provider for a value on every call, in constructor order, and passes the
 * values to newInstance, so each call yields a new presenter. create only wraps the providers in a
 * factory, and newInstance calls the constructor directly for callers that already hold the
 * dependencies.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.ingredients;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.ugc.presentation.common.EditableListUseCaseMethods;
import com.solrilia.kitchenstories.repository.common.model.ugc.DraftIngredient;
import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UgcIngredientListPresenter_Factory implements Factory<UgcIngredientListPresenter> {
    private final Provider<UgcRepositoryApi> ugcRepositoryProvider;
    private final Provider<EditableListUseCaseMethods<DraftIngredient>> ingredientListUseCaseProvider;
    private final Provider<NavigatorMethods> navigatorProvider;
    private final Provider<TrackingApi> trackingProvider;

    public UgcIngredientListPresenter_Factory(Provider<UgcRepositoryApi> ugcRepositoryProvider, Provider<EditableListUseCaseMethods<DraftIngredient>> ingredientListUseCaseProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
        this.ugcRepositoryProvider = ugcRepositoryProvider;
        this.ingredientListUseCaseProvider = ingredientListUseCaseProvider;
        this.navigatorProvider = navigatorProvider;
        this.trackingProvider = trackingProvider;
    }

    @Override
    public UgcIngredientListPresenter get() {
        // Whether two presenters share a dependency depends on how each provider is scoped, not on
        // this factory.
        return newInstance(ugcRepositoryProvider.get(), ingredientListUseCaseProvider.get(), navigatorProvider.get(), trackingProvider.get());
    }

    public static UgcIngredientListPresenter_Factory create(Provider<UgcRepositoryApi> ugcRepositoryProvider, Provider<EditableListUseCaseMethods<DraftIngredient>> ingredientListUseCaseProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
        return new UgcIngredientListPresenter_Factory(ugcRepositoryProvider, ingredientListUseCaseProvider, navigatorProvider, trackingProvider);
    }

    /**
     * Static, so a caller holding the four dependencies can build a presenter without a factory
     * instance.
     */
    public static UgcIngredientListPresenter newInstance(UgcRepositoryApi ugcRepository, EditableListUseCaseMethods<DraftIngredient> ingredientListUseCase, NavigatorMethods navigator, TrackingApi tracking) {
        return new UgcIngredientListPresenter(ugcRepository, ingredientListUseCase, navigator, tracking);
    }
}
