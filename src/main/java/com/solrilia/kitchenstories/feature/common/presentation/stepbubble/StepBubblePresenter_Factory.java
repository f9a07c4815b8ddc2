/*
 * Dagger factory that builds a StepBubblePresenter from three providers, resolving them only when
 * get is called.
 */
package com.solrilia.kitchenstories.feature.common.presentation.stepbubble;

import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods;
import com.solrilia.kitchenstories.feature.common.presentation.autoplay.VideoAutoPlayPresenterMethods;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StepBubblePresenter_Factory implements Factory<StepBubblePresenter> {
    private final Provider<VideoAutoPlayPresenterMethods> videoAutoPlayPresenterProvider;
    private final Provider<NavigatorMethods> navigatorProvider;
    private final Provider<TrackingApi> trackingProvider;

    /**
     * Only stores the providers; nothing is fetched until get is called.
     */
    public StepBubblePresenter_Factory(Provider<VideoAutoPlayPresenterMethods> videoAutoPlayPresenterProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
        this.videoAutoPlayPresenterProvider = videoAutoPlayPresenterProvider;
        this.navigatorProvider = navigatorProvider;
        this.trackingProvider = trackingProvider;
    }

    public static StepBubblePresenter_Factory create(Provider<VideoAutoPlayPresenterMethods> videoAutoPlayPresenterProvider, Provider<NavigatorMethods> navigatorProvider, Provider<TrackingApi> trackingProvider) {
        return new StepBubblePresenter_Factory(videoAutoPlayPresenterProvider, navigatorProvider, trackingProvider);
    }

    /**
     * Builds from dependencies that are already resolved. The constructor initializes and
     * registers the autoplay presenter it is given, so each call does that once for the instance
     * passed in.
     */
    public static StepBubblePresenter newInstance(VideoAutoPlayPresenterMethods videoAutoPlayPresenter, NavigatorMethods navigator, TrackingApi tracking) {
        return new StepBubblePresenter(videoAutoPlayPresenter, navigator, tracking);
    }

    /**
     * Pulls a value from every provider on each call and returns a new presenter. Dependencies are
     * shared only if a provider itself returns the same object.
     */
    @Override
    public StepBubblePresenter get() { return newInstance(this.videoAutoPlayPresenterProvider.get(), this.navigatorProvider.get(), this.trackingProvider.get()); }
}
