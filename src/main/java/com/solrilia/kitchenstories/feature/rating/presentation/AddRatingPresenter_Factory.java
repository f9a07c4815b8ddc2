/*
 * Dagger factory for AddRatingPresenter. It holds one provider for each constructor argument, and
 * on each get() it takes a value from every provider and builds a new presenter. create wraps the
 * providers, while newInstance builds directly from values that are already available.
 */
package com.solrilia.kitchenstories.feature.rating.presentation;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.rating.RatingRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AddRatingPresenter_Factory implements Factory<AddRatingPresenter> {
    /**
     * Providers are stored unresolved; nothing is fetched until get() runs.
     */
    private final Provider<EnterCommentPresenterMethods> enterCommentPresenterProvider;

    private final Provider<RatingRepositoryApi> ratingRepositoryProvider;

    private final Provider<NavigatorMethods> navigatorProvider;

    private final Provider<ResourceProviderApi> resourceProviderProvider;

    private final Provider<TrackingApi> trackingProvider;

    public AddRatingPresenter_Factory(
            Provider<EnterCommentPresenterMethods> enterCommentPresenterProvider,
            Provider<RatingRepositoryApi> ratingRepositoryProvider,
            Provider<NavigatorMethods> navigatorProvider,
            Provider<ResourceProviderApi> resourceProviderProvider,
            Provider<TrackingApi> trackingProvider) {
        this.enterCommentPresenterProvider = enterCommentPresenterProvider;
        this.ratingRepositoryProvider = ratingRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.trackingProvider = trackingProvider;
    }

    /**
     * Static entry point that only stores the five providers; no presenter is created yet.
     */
    public static AddRatingPresenter_Factory create(
            Provider<EnterCommentPresenterMethods> enterCommentPresenterProvider,
            Provider<RatingRepositoryApi> ratingRepositoryProvider,
            Provider<NavigatorMethods> navigatorProvider,
            Provider<ResourceProviderApi> resourceProviderProvider,
            Provider<TrackingApi> trackingProvider) {
        return new AddRatingPresenter_Factory(enterCommentPresenterProvider, ratingRepositoryProvider, navigatorProvider, resourceProviderProvider, trackingProvider);
    }

    /**
     * Calls the constructor directly, so its null checks apply to each argument.
     */
    public static AddRatingPresenter newInstance(
            EnterCommentPresenterMethods enterCommentPresenter,
            RatingRepositoryApi ratingRepositoryApi,
            NavigatorMethods navigatorMethods,
            ResourceProviderApi resourceProviderApi,
            TrackingApi trackingApi) {
        return new AddRatingPresenter(enterCommentPresenter, ratingRepositoryApi, navigatorMethods, resourceProviderApi, trackingApi);
    }

    /**
     * Each call produces a new presenter, since nothing is scoped or cached here. Each provider is
     * asked once per call, in parameter order.
     */
    @Override
    public AddRatingPresenter get() {
        return newInstance(enterCommentPresenterProvider.get(), ratingRepositoryProvider.get(), navigatorProvider.get(), resourceProviderProvider.get(), trackingProvider.get());
    }
}
