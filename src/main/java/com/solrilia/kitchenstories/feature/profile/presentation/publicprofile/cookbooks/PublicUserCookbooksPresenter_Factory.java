/*
 * Dagger factory that builds PublicUserCookbooksPresenter from three providers: the content
 * repository, the navigator and the tracking API. get() asks each provider for a value on every
 * call and hands the values to newInstance, so each call yields a new presenter. create only wraps
 * the providers, and newInstance lets callers that already hold the dependencies build a presenter
 * directly.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.publicprofile.cookbooks;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.common.api.PublicUserContentRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PublicUserCookbooksPresenter_Factory implements Factory<PublicUserCookbooksPresenter> {
    private final Provider<PublicUserContentRepositoryApi> publicUserContentRepositoryProvider;
    private final Provider<NavigatorMethods> navigatorProvider;
    private final Provider<TrackingApi> trackingProvider;

    public PublicUserCookbooksPresenter_Factory(Provider<PublicUserContentRepositoryApi> publicUserContentRepositoryProvider,
            Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
        this.publicUserContentRepositoryProvider = publicUserContentRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.trackingProvider = trackingProvider;
    }

    /**
     * Static entry point that is equivalent to the constructor.
     */
    public static PublicUserCookbooksPresenter_Factory create(
            Provider<PublicUserContentRepositoryApi> publicUserContentRepositoryProvider,
            Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
        return new PublicUserCookbooksPresenter_Factory(publicUserContentRepositoryProvider, navigatorProvider,
                trackingProvider);
    }

    public static PublicUserCookbooksPresenter newInstance(PublicUserContentRepositoryApi publicUserContentRepository,
            NavigatorMethods navigator, TrackingApi tracking) {
        return new PublicUserCookbooksPresenter(publicUserContentRepository, navigator, tracking);
    }

    @Override
    public PublicUserCookbooksPresenter get() {
        // Providers are read in constructor order. Whether they return shared or fresh instances
        // depends on their bindings.
        return newInstance(publicUserContentRepositoryProvider.get(), navigatorProvider.get(), trackingProvider.get());
    }
}
