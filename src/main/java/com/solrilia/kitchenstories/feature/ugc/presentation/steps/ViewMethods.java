/*
 * Declares what the presenter can ask the step list view to do: render rows, with or without
 * animation, and scroll to a position.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

import java.util.List;

public interface ViewMethods extends BaseViewMethods {
    void scrollToPosition(int position);

    void showSteps(List<? extends StepEntryUiItem> items, boolean animate);
}
