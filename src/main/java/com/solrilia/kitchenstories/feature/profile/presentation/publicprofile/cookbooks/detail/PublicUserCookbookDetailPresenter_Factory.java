/*
 * Dagger factory for PublicUserCookbookDetailPresenter that holds five providers: the like use
 * case, the content repository, the resource provider, the navigator and tracking. get() reads
 * every provider on each call and passes the values in constructor order to newInstance, which
 * returns a new presenter each time. create is a static wrapper around the constructor, and
 * newInstance serves callers that already have the dependencies.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.cookbooks.detail;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.ItemLikeUseCaseMethods;
import com.solrilia.kitchenstories.repository.common.api.PublicUserContentRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Implements Dagger's Factory so that a component can obtain presenters through get().
 */
public final class PublicUserCookbookDetailPresenter_Factory implements Factory<PublicUserCookbookDetailPresenter> {
    private final Provider<ItemLikeUseCaseMethods> itemLikeUseCaseProvider;
    private final Provider<PublicUserContentRepositoryApi> publicUserContentRepositoryProvider;
    private final Provider<ResourceProviderApi> resourceProviderProvider;
    private final Provider<NavigatorMethods> navigatorProvider;
    private final Provider<TrackingApi> trackingProvider;

    /**
     * Only stores the providers; nothing is resolved until get() runs.
     */
    public PublicUserCookbookDetailPresenter_Factory(Provider<ItemLikeUseCaseMethods> itemLikeUseCaseProvider,
            Provider<PublicUserContentRepositoryApi> publicUserContentRepositoryProvider,
            Provider<ResourceProviderApi> resourceProviderProvider, Provider<NavigatorMethods> navigatorProvider,
            Provider<TrackingApi> trackingProvider) {
        this.itemLikeUseCaseProvider = itemLikeUseCaseProvider;
        this.publicUserContentRepositoryProvider = publicUserContentRepositoryProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.navigatorProvider = navigatorProvider;
        this.trackingProvider = trackingProvider;
    }

    public static PublicUserCookbookDetailPresenter_Factory create(Provider<ItemLikeUseCaseMethods> itemLikeUseCaseProvider,
            Provider<PublicUserContentRepositoryApi> publicUserContentRepositoryProvider,
            Provider<ResourceProviderApi> resourceProviderProvider, Provider<NavigatorMethods> navigatorProvider,
            Provider<TrackingApi> trackingProvider) {
        return new PublicUserCookbookDetailPresenter_Factory(itemLikeUseCaseProvider,
                publicUserContentRepositoryProvider, resourceProviderProvider, navigatorProvider, trackingProvider);
    }

    /**
     * Builds a presenter straight from ready dependencies, without using the providers.
     */
    public static PublicUserCookbookDetailPresenter newInstance(ItemLikeUseCaseMethods itemLikeUseCase,
            PublicUserContentRepositoryApi publicUserContentRepository, ResourceProviderApi resourceProvider,
            NavigatorMethods navigator, TrackingApi tracking) {
        return new PublicUserCookbookDetailPresenter(itemLikeUseCase, publicUserContentRepository, resourceProvider,
                navigator, tracking);
    }

    @Override
    public PublicUserCookbookDetailPresenter get() {
        // Argument order must match the presenter constructor, which takes the use case, the
        // repository, the resource provider, the navigator and tracking in that order.
        return newInstance(itemLikeUseCaseProvider.get(), publicUserContentRepositoryProvider.get(),
                resourceProviderProvider.get(), navigatorProvider.get(), trackingProvider.get());
    }
}
