/*
 * Calls the debug screen view makes on its presenter: choose a category, fetch that category's
 * rows, report taps, and submit a preview time or ads targeting text.
 */
package com.solrilia.kitchenstories.feature.debugmode.presentation;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

import java.util.List;

public interface PresenterMethods extends BasePresenterMethods {
    void setCategory(DebugModeCategory category);

    DebugModeCategory getCategory();

    List<DebugModeItem> getItems();

    void handleItemClick(DebugModeItem item);

    void setPreviewFeedTimestamp(long timestamp);

    void setAdsDebugTargeting(String parameter);
}
