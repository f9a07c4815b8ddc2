/*
 * Carries recommendations loaded for a source id. The wildcard list type accepts a list of any
 * BaseFeedItem subtype. The failure variant keeps the source id, so receivers can match it, and
 * passes -1 as its message id.
 */
package com.solrilia.kitchenstories.base.event;

import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;

import java.util.List;

public class RecommendationsLoadedEvent {

    public final List<? extends BaseFeedItem> mRecommendations;
    public final String mSourceId;

    public RecommendationsLoadedEvent(final List<? extends BaseFeedItem> recommendations, final String sourceId) {
        mRecommendations = recommendations;
        mSourceId = sourceId;
    }

    public static class FailedRecommendationsLoadedEvent extends ErrorEvent {
        public final String mSourceId;

        public FailedRecommendationsLoadedEvent(final String sourceId) {
            super(-1);
            mSourceId = sourceId;
        }

    }

}
