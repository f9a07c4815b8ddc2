/*
 * Callback through which the presenter sets the view's tracking toggle to the stored state.
 */
package com.solrilia.kitchenstories.feature.settings.presentation.legalinfo;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public interface ViewMethods extends BaseViewMethods {
    void updateTrackingState(boolean isTrackingEnabled);
}
