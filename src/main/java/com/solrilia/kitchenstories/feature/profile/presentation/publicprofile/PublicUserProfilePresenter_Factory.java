/*
 * Builds PublicUserProfilePresenter instances for Dagger from three providers. get reads the
 * resource provider, navigator and tracking in constructor order and passes them to newInstance.
 * Each call therefore yields a new presenter with no user set, so setUser must be called before it
 * resumes with a view.
 */
package com.solrilia.kitchenstories.feature.profile.presentation.publicprofile;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class PublicUserProfilePresenter_Factory implements Factory<PublicUserProfilePresenter> {
    private final Provider<com.solrilia.kitchenstories.common.ResourceProviderApi> resourceProviderProvider;
    private final Provider<com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods> navigatorProvider;
    private final Provider<TrackingApi> trackingProvider;

    public PublicUserProfilePresenter_Factory(Provider<com.solrilia.kitchenstories.common.ResourceProviderApi> resourceProviderProvider, Provider<com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
        this.resourceProviderProvider = resourceProviderProvider;
        this.navigatorProvider = navigatorProvider;
        this.trackingProvider = trackingProvider;
    }

    /**
     * Stores the providers without reading them; values are fetched only when get runs.
     */
    public static PublicUserProfilePresenter_Factory create(Provider<com.solrilia.kitchenstories.common.ResourceProviderApi> resourceProviderProvider, Provider<com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
        return new PublicUserProfilePresenter_Factory(resourceProviderProvider, navigatorProvider, trackingProvider);
    }

    public static PublicUserProfilePresenter newInstance(com.solrilia.kitchenstories.common.ResourceProviderApi resourceProvider, com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods navigator, TrackingApi tracking) {
        return new PublicUserProfilePresenter(resourceProvider, navigator, tracking);
    }

    @Override
    public PublicUserProfilePresenter get() {
        // A null from any provider fails the presenter's non-null parameter checks.
        return newInstance(resourceProviderProvider.get(), navigatorProvider.get(), trackingProvider.get());
    }
}
