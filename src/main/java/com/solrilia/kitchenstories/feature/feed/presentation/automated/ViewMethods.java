/*
 * Contract for the automated sub-feed view: showing or hiding its overlay.
 */
package com.solrilia.kitchenstories.feature.feed.presentation.automated;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public interface ViewMethods extends BaseViewMethods {
    void hideOverlay();

    void showOverlay();
}
