package com.solrilia.kitchenstories.feature.rating.presentation;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.rating.RatingRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import unnamed.ch2;
import unnamed.eq0;

/**
 * Builds AddRatingPresenter from five providers. Each get() asks every provider again and returns
 * a new presenter; nothing is cached here.
 */
public final class AddRatingPresenter_Factory implements eq0<AddRatingPresenter> {
    private final ch2<EnterCommentPresenterMethods> enterCommentPresenterProvider;

    private final ch2<RatingRepositoryApi> ratingRepositoryProvider;

    private final ch2<NavigatorMethods> navigatorProvider;

    private final ch2<ResourceProviderApi> resourceProviderProvider;

    private final ch2<TrackingApi> trackingProvider;

    public AddRatingPresenter_Factory(
            ch2<EnterCommentPresenterMethods> enterCommentPresenterProvider,
            ch2<RatingRepositoryApi> ratingRepositoryProvider,
            ch2<NavigatorMethods> navigatorProvider,
            ch2<ResourceProviderApi> resourceProviderProvider,
            ch2<TrackingApi> trackingProvider) {
        this.enterCommentPresenterProvider = enterCommentPresenterProvider;
        this.ratingRepositoryProvider = ratingRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.trackingProvider = trackingProvider;
    }

    /**
     * Static entry point equivalent to the constructor. Argument order matches the fields.
     */
    public static AddRatingPresenter_Factory create(
            ch2<EnterCommentPresenterMethods> enterCommentPresenterProvider,
            ch2<RatingRepositoryApi> ratingRepositoryProvider,
            ch2<NavigatorMethods> navigatorProvider,
            ch2<ResourceProviderApi> resourceProviderProvider,
            ch2<TrackingApi> trackingProvider) {
        return new AddRatingPresenter_Factory(enterCommentPresenterProvider, ratingRepositoryProvider, navigatorProvider, resourceProviderProvider, trackingProvider);
    }

    /**
     * Builds the presenter directly from ready dependencies, bypassing the providers. Argument
     * order must match the AddRatingPresenter constructor.
     */
    public static AddRatingPresenter newInstance(
            EnterCommentPresenterMethods enterCommentPresenter,
            RatingRepositoryApi ratingRepositoryApi,
            NavigatorMethods navigatorMethods,
            ResourceProviderApi resourceProviderApi,
            TrackingApi trackingApi) {
        return new AddRatingPresenter(enterCommentPresenter, ratingRepositoryApi, navigatorMethods, resourceProviderApi, trackingApi);
    }

    @Override
    public AddRatingPresenter get() {
        // Providers are read in constructor order, so swapping two arguments here would pass a
        // dependency to the wrong parameter.
        return newInstance(enterCommentPresenterProvider.get(), ratingRepositoryProvider.get(), navigatorProvider.get(), resourceProviderProvider.get(), trackingProvider.get());
    }
}
