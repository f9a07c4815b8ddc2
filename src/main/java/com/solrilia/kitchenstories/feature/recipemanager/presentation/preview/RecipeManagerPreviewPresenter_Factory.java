/*
 * Builds preview presenters for Dagger: it keeps one provider for each of the four dependencies,
 * and each get pulls a value from every provider and passes them to newInstance, which calls the
 * presenter constructor. The static create and newInstance let other code reach the same two steps
 * with providers or with plain values.
 */
package com.solrilia.kitchenstories.feature.recipemanager.presentation.preview;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.common.api.RecipeManagerRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class RecipeManagerPreviewPresenter_Factory implements Factory<RecipeManagerPreviewPresenter> {
    /**
     * Providers rather than values are stored, so each dependency is resolved when get runs, not
     * when the factory is built.
     */
    private final Provider<RecipeManagerRepositoryApi> repositoryApi;

    private final Provider<NavigatorMethods> navigator;

    private final Provider<ResourceProviderApi> resourceProvider;

    private final Provider<TrackingApi> tracking;

    public RecipeManagerPreviewPresenter_Factory(Provider<RecipeManagerRepositoryApi> repositoryApi,
            Provider<NavigatorMethods> navigator, Provider<ResourceProviderApi> resourceProvider,
            Provider<TrackingApi> tracking) {
        this.repositoryApi = repositoryApi;
        this.navigator = navigator;
        this.resourceProvider = resourceProvider;
        this.tracking = tracking;
    }

    @Override
    public RecipeManagerPreviewPresenter get() {
        // Argument order must match the constructor: repository, navigator, resource provider,
        // then tracking.
        return newInstance(repositoryApi.get(), navigator.get(), resourceProvider.get(), tracking.get());
    }

    public static RecipeManagerPreviewPresenter_Factory create(
            Provider<RecipeManagerRepositoryApi> repositoryApi, Provider<NavigatorMethods> navigator,
            Provider<ResourceProviderApi> resourceProvider, Provider<TrackingApi> tracking) {
        return new RecipeManagerPreviewPresenter_Factory(repositoryApi, navigator, resourceProvider, tracking);
    }

    /**
     * Performs no checks itself; the presenter constructor receives the values exactly as given.
     */
    public static RecipeManagerPreviewPresenter newInstance(RecipeManagerRepositoryApi repositoryApi,
            NavigatorMethods navigator, ResourceProviderApi resourceProvider, TrackingApi tracking) {
        return new RecipeManagerPreviewPresenter(repositoryApi, navigator, resourceProvider, tracking);
    }
}
