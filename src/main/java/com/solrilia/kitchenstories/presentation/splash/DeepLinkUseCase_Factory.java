/*
 * Dagger factory that builds a DeepLinkUseCase from providers for the public user repository, the
 * navigator and tracking. The providers are stored at construction and are not resolved until get.
 */
package com.solrilia.kitchenstories.presentation.splash;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.repository.common.api.PublicUserContentRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class DeepLinkUseCase_Factory implements Factory<DeepLinkUseCase> {
    private final Provider<PublicUserContentRepositoryApi> publicUserContentRepositoryProvider;
    private final Provider<NavigatorMethods> navigatorProvider;
    private final Provider<TrackingApi> trackingProvider;

    public DeepLinkUseCase_Factory(Provider<PublicUserContentRepositoryApi> publicUserContentRepositoryProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
        this.publicUserContentRepositoryProvider = publicUserContentRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.trackingProvider = trackingProvider;
    }

    /**
     * Static creation hook for generated component code. It is the same as the constructor and
     * passes the providers through unchanged.
     */
    public static DeepLinkUseCase_Factory create(Provider<PublicUserContentRepositoryApi> publicUserContentRepositoryProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
        return new DeepLinkUseCase_Factory(publicUserContentRepositoryProvider, navigatorProvider, trackingProvider);
    }

    /**
     * Builds the use case from ready instances and skips the providers. Parameter order is
     * positional and matches the DeepLinkUseCase constructor.
     */
    public static DeepLinkUseCase newInstance(
            PublicUserContentRepositoryApi publicUserContentRepositoryApi,
            NavigatorMethods navigatorMethods, TrackingApi trackingApi) {
        return new DeepLinkUseCase(publicUserContentRepositoryApi, navigatorMethods, trackingApi);
    }

    /**
     * Each call resolves the three providers and constructs a new use case. Whether its
     * dependencies are shared depends on how each provider is scoped.
     */
    @Override public DeepLinkUseCase get() {
        return newInstance(publicUserContentRepositoryProvider.get(), navigatorProvider.get(), trackingProvider.get());
    }
}
