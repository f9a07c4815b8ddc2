/*
 * Dagger factory for the recipes presenter. It holds one provider for each of the presenter's five
 * constructor dependencies. Each get() call pulls fresh values from every provider and builds a
 * new presenter. create builds the factory from providers, and newInstance builds a presenter from
 * values that are already resolved.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.recipes;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ItemLikeUseCaseMethods;
import com.solrilia.kitchenstories.repository.common.api.PublicUserContentRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PublicUserRecipesPresenter_Factory implements Factory<PublicUserRecipesPresenter> {
    private final Provider<ItemLikeUseCaseMethods> itemLikeUseCaseProvider;

    private final Provider<PublicUserContentRepositoryApi> publicUserContentRepositoryProvider;

    private final Provider<ResourceProviderApi> resourceProviderProvider;

    private final Provider<NavigatorMethods> navigatorProvider;

    private final Provider<TrackingApi> trackingProvider;

    public PublicUserRecipesPresenter_Factory(Provider<ItemLikeUseCaseMethods> itemLikeUseCaseProvider,
            Provider<PublicUserContentRepositoryApi> publicUserContentRepositoryProvider,
            Provider<ResourceProviderApi> resourceProviderProvider,
            Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
        this.itemLikeUseCaseProvider = itemLikeUseCaseProvider;
        this.publicUserContentRepositoryProvider = publicUserContentRepositoryProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.navigatorProvider = navigatorProvider;
        this.trackingProvider = trackingProvider;
    }

    @Override
    public PublicUserRecipesPresenter get() {
        // Provider order matches the presenter constructor's parameter order; swapping two of the
        // same type would compile silently.
        return newInstance(itemLikeUseCaseProvider.get(), publicUserContentRepositoryProvider.get(),
                resourceProviderProvider.get(), navigatorProvider.get(), trackingProvider.get());
    }

    public static PublicUserRecipesPresenter_Factory create(
            Provider<ItemLikeUseCaseMethods> itemLikeUseCaseProvider,
            Provider<PublicUserContentRepositoryApi> publicUserContentRepositoryProvider,
            Provider<ResourceProviderApi> resourceProviderProvider,
            Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
        // Stores the providers only; nothing is resolved until get() is called.
        return new PublicUserRecipesPresenter_Factory(itemLikeUseCaseProvider, publicUserContentRepositoryProvider, resourceProviderProvider, navigatorProvider, trackingProvider);
}

    public static PublicUserRecipesPresenter newInstance(
            ItemLikeUseCaseMethods itemLikeUseCase,
            PublicUserContentRepositoryApi publicUserContentRepository,
            ResourceProviderApi resourceProvider, NavigatorMethods navigator,
            TrackingApi tracking) {
        // Constructs directly with no providers, so callers supply already-resolved dependencies.
        return new PublicUserRecipesPresenter(itemLikeUseCase, publicUserContentRepository, resourceProvider, navigator, tracking);
}
}
