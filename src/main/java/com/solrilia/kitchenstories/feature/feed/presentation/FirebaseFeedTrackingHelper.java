/*
 * Declares a second tracking callback set that records an item's adapter position and the
 * currently visible feed modules.
 */
package com.solrilia.kitchenstories.feature.feed.presentation;

import java.util.List;

public interface FirebaseFeedTrackingHelper {

    void trackItemPosition(int adapterPosition);

    void trackVisibleModules(List<? extends FeedModuleUiModel> visibleModules);

}
