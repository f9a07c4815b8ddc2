/*
 * Dagger factory for FeedbackRequestPresenter. It holds providers for ShareManagerApi and
 * TrackingApi; get pulls one value from each, in that order, and passes them to newInstance, which
 * calls the constructor. create and the constructor only store the providers, so no dependency is
 * requested until get runs.
 */
package com.solrilia.kitchenstories.feature.common.presentation.feedbackrequest;

import com.solrilia.kitchenstories.feature.common.sharing.ShareManagerApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class FeedbackRequestPresenter_Factory implements Factory<FeedbackRequestPresenter> {
    private final Provider<ShareManagerApi> shareManagerProvider;
    private final Provider<TrackingApi> trackingProvider;

    public FeedbackRequestPresenter_Factory(Provider<ShareManagerApi> shareManagerProvider, Provider<TrackingApi> trackingProvider) {
        this.shareManagerProvider = shareManagerProvider;
        this.trackingProvider = trackingProvider;
    }

    public static FeedbackRequestPresenter_Factory create(Provider<ShareManagerApi> shareManagerProvider, Provider<TrackingApi> trackingProvider) {
        return new FeedbackRequestPresenter_Factory(shareManagerProvider, trackingProvider);
    }

    public static FeedbackRequestPresenter newInstance(ShareManagerApi shareManagerApi, TrackingApi trackingApi) {
        return new FeedbackRequestPresenter(shareManagerApi, trackingApi);
    }

    @Override
    public FeedbackRequestPresenter get() {
        // Each call builds a new presenter; whether the dependencies are shared is up to the
        // providers.
        return newInstance(this.shareManagerProvider.get(), this.trackingProvider.get());
    }
}
