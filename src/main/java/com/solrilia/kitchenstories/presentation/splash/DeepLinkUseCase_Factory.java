package com.solrilia.kitchenstories.presentation.splash;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.common.api.PublicUserContentRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import unnamed.ch2;
import unnamed.eq0;

/**
 * Builds a new use case on each get() from the three stored providers.
 */
public final class DeepLinkUseCase_Factory implements eq0<DeepLinkUseCase> {
    private final ch2<PublicUserContentRepositoryApi> publicUserContentRepositoryProvider;
    private final ch2<NavigatorMethods> navigatorProvider;
    private final ch2<TrackingApi> trackingProvider;

    /**
     * Only the providers are stored here; none of them is asked for a value until get() runs.
     */
    public DeepLinkUseCase_Factory(ch2<PublicUserContentRepositoryApi> publicUserContentRepositoryProvider, ch2<NavigatorMethods> navigatorProvider, ch2<TrackingApi> trackingProvider) {
        this.publicUserContentRepositoryProvider = publicUserContentRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.trackingProvider = trackingProvider;
    }

    public static DeepLinkUseCase_Factory create(ch2<PublicUserContentRepositoryApi> publicUserContentRepositoryProvider, ch2<NavigatorMethods> navigatorProvider, ch2<TrackingApi> trackingProvider) {
        return new DeepLinkUseCase_Factory(publicUserContentRepositoryProvider, navigatorProvider, trackingProvider);
    }

    /**
     * Arguments are passed on in the constructor's order: public user content repository,
     * navigator, tracking.
     */
    public static DeepLinkUseCase newInstance(
            PublicUserContentRepositoryApi publicUserContentRepositoryApi,
            NavigatorMethods navigatorMethods, TrackingApi trackingApi) {
        return new DeepLinkUseCase(publicUserContentRepositoryApi, navigatorMethods, trackingApi);
    }

    /**
     * Each call asks every provider again and returns a fresh use case, never a cached one.
     */
    @Override public DeepLinkUseCase get() {
        return newInstance(publicUserContentRepositoryProvider.get(), navigatorProvider.get(), trackingProvider.get());
    }
}
