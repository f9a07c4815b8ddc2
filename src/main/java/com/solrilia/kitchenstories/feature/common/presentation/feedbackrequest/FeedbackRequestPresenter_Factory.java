package com.solrilia.kitchenstories.feature.common.presentation.feedbackrequest;

import com.solrilia.kitchenstories.feature.common.sharing.ShareManagerApi;
import com.solrilia.kitchenstories.tracking.TrackingApi;

import unnamed.ch2;
import unnamed.eq0;

/**
 * Creates a fresh presenter on each get(), reading both providers at that moment; nothing is
 * cached.
 */
public final class FeedbackRequestPresenter_Factory implements eq0<FeedbackRequestPresenter> {
    private final ch2<ShareManagerApi> shareManagerProvider;
    private final ch2<TrackingApi> trackingProvider;

    public FeedbackRequestPresenter_Factory(ch2<ShareManagerApi> shareManagerProvider, ch2<TrackingApi> trackingProvider) {
        this.shareManagerProvider = shareManagerProvider;
        this.trackingProvider = trackingProvider;
    }

    public static FeedbackRequestPresenter_Factory create(ch2<ShareManagerApi> shareManagerProvider, ch2<TrackingApi> trackingProvider) {
        return new FeedbackRequestPresenter_Factory(shareManagerProvider, trackingProvider);
    }

    public static FeedbackRequestPresenter newInstance(ShareManagerApi shareManagerApi, TrackingApi trackingApi) {
        return new FeedbackRequestPresenter(shareManagerApi, trackingApi);
    }

    @Override
    public FeedbackRequestPresenter get() {
        // Order must match the presenter constructor: share manager first, then tracking.
        return newInstance(this.shareManagerProvider.get(), this.trackingProvider.get());
    }
}
