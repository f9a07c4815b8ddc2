/*
 * Declares the feed's analytics callbacks: one method per display or user event, such as module
 * impressions, clicks, scrolling and screen views, each carrying the positions that place the
 * event in the feed. FeedPresenter receives its implementation through FeedPresenter_Factory.
 */
package com.solrilia.kitchenstories.feature.feed.presentation;

import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleAuthorItem;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleContentItem;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModuleOutgoingLink;
import com.solrilia.kitchenstories.repository.common.model.feed.FeedModulePlayer;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;

import java.util.List;

public interface FeedTrackingHelper {

    void trackModuleImpression(int position);

    void trackOutgoingLinkClick(FeedModuleOutgoingLink outgoingLinkModule, int position);

    void trackPlayerClick(FeedModulePlayer it, int position);

    void trackContentItemClick(FeedModuleContentItem it, int position, int feedPosition);

    void trackScreenView();

    /**
     * The wildcard accepts a list of any single subtype, for example List<TopModuleUiModel>,
     * without copying it into a List<FeedModuleUiModel>.
     */
    void trackVisibleModules(List<? extends FeedModuleUiModel> visibleModules);

    void trackAuthorClick(FeedModuleAuthorItem it, int position, int feedPosition);

    void trackScroll(int firstVisibleItemPosition, int lastVisibleItemPosition);

    void trackFeedPosition(int feedPosition);

    void trackPropertyValue(PropertyValue linkName, int itemPosition);
}
