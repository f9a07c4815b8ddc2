/*
 * Carries the recommendations loaded for a source id, so a subscriber can tell which item they
 * belong to. The failure event keeps that source id with the technical_not_set message.
 */
package com.solrilia.kitchenstories.event;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.base.BaseFeedItem;

import java.util.List;

public class RecommendationsLoadedEvent {

    /**
     * The wildcard type lets any BaseFeedItem subtype list be passed, but no element other than
     * null can be added through this field.
     */
    public final List<? extends BaseFeedItem> mRecommendations;
    public final String mSourceId;

    public RecommendationsLoadedEvent(List<? extends BaseFeedItem> recommendations, String sourceId) {
        mRecommendations = recommendations;
        mSourceId = sourceId;
    }

    public static class FailedRecommendationsLoadedEvent extends ErrorEvent {

        public final String mSourceId;

        public FailedRecommendationsLoadedEvent(String sourceId) {
            super(R.string.technical_not_set);
            mSourceId = sourceId;
        }
    }
}
