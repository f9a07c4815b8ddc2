package com.solrilia.kitchenstories.feature.recipemanager.presentation.preview;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.common.api.RecipeManagerRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import unnamed.ch2;
import unnamed.eq0;

/**
 * Builds a new RecipeManagerPreviewPresenter on every get() and keeps no instance itself.
 */
public final class RecipeManagerPreviewPresenter_Factory implements eq0<RecipeManagerPreviewPresenter> {
    private final ch2<RecipeManagerRepositoryApi> repositoryApi;

    private final ch2<NavigatorMethods> navigator;

    private final ch2<ResourceProviderApi> resourceProvider;

    private final ch2<TrackingApi> tracking;

    public RecipeManagerPreviewPresenter_Factory(ch2<RecipeManagerRepositoryApi> repositoryApi,
            ch2<NavigatorMethods> navigator, ch2<ResourceProviderApi> resourceProvider,
            ch2<TrackingApi> tracking) {
        this.repositoryApi = repositoryApi;
        this.navigator = navigator;
        this.resourceProvider = resourceProvider;
        this.tracking = tracking;
    }

    @Override
    public RecipeManagerPreviewPresenter get() {
        // Each dependency is read from its provider at call time, in constructor order:
        // repository, navigator, resources, then tracking.
        return newInstance(repositoryApi.get(), navigator.get(), resourceProvider.get(), tracking.get());
    }

    public static RecipeManagerPreviewPresenter_Factory create(
            ch2<RecipeManagerRepositoryApi> repositoryApi, ch2<NavigatorMethods> navigator,
            ch2<ResourceProviderApi> resourceProvider, ch2<TrackingApi> tracking) {
        return new RecipeManagerPreviewPresenter_Factory(repositoryApi, navigator, resourceProvider, tracking);
    }

    /**
     * get() uses this direct path too, so the argument order here must match the presenter
     * constructor.
     */
    public static RecipeManagerPreviewPresenter newInstance(RecipeManagerRepositoryApi repositoryApi,
            NavigatorMethods navigator, ResourceProviderApi resourceProvider, TrackingApi tracking) {
        return new RecipeManagerPreviewPresenter(repositoryApi, navigator, resourceProvider, tracking);
    }
}
