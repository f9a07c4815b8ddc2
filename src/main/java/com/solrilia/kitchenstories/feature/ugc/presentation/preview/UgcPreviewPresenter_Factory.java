/*
 * Builds UgcPreviewPresenter instances from providers of its four dependencies. create only wraps
 * the providers. get pulls a value from each provider on every call, in constructor order, and
 * hands them to newInstance, which calls the constructor. Each get therefore runs the
 * constructor's setup again, tagging and registering the autoplay presenter it received.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.preview;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenterMethods;
import com.solrilia.kitchenstories.repository.ugc.UgcRepositoryApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class UgcPreviewPresenter_Factory implements Factory<UgcPreviewPresenter> {
    private final Provider<VideoAutoPlayPresenterMethods> videoAutoPlayPresenterProvider;
    private final Provider<UgcRepositoryApi> ugcRepositoryProvider;
    private final Provider<NavigatorMethods> navigatorProvider;
    private final Provider<TrackingApi> trackingProvider;

    public UgcPreviewPresenter_Factory(Provider<VideoAutoPlayPresenterMethods> videoAutoPlayPresenterProvider,
            Provider<UgcRepositoryApi> ugcRepositoryProvider, Provider<NavigatorMethods> navigatorProvider,
            Provider<TrackingApi> trackingProvider) {
        this.videoAutoPlayPresenterProvider = videoAutoPlayPresenterProvider;
        this.ugcRepositoryProvider = ugcRepositoryProvider;
        this.navigatorProvider = navigatorProvider;
        this.trackingProvider = trackingProvider;
    }

    public static UgcPreviewPresenter_Factory create(Provider<VideoAutoPlayPresenterMethods> videoAutoPlayPresenterProvider,
            Provider<UgcRepositoryApi> ugcRepositoryProvider, Provider<NavigatorMethods> navigatorProvider,
            Provider<TrackingApi> trackingProvider) {
        return new UgcPreviewPresenter_Factory(videoAutoPlayPresenterProvider, ugcRepositoryProvider,
                navigatorProvider, trackingProvider);
    }

    /**
     * Lets callers that already hold all four dependencies build a presenter without going through
     * providers.
     */
    public static UgcPreviewPresenter newInstance(VideoAutoPlayPresenterMethods videoAutoPlayPresenter,
            UgcRepositoryApi ugcRepository, NavigatorMethods navigator, TrackingApi tracking) {
        return new UgcPreviewPresenter(videoAutoPlayPresenter, ugcRepository, navigator, tracking);
    }

    /**
     * Nothing is cached: every call yields a new presenter, and whether dependencies are shared
     * between presenters depends on what each provider returns.
     */
    @Override
    public UgcPreviewPresenter get() {
        return newInstance(
                videoAutoPlayPresenterProvider.get(),
                ugcRepositoryProvider.get(),
                navigatorProvider.get(),
                trackingProvider.get());
    }
}
