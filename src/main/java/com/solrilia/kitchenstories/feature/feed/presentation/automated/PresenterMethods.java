/*
 * Marker contract for the automated sub-feed presenter, adding nothing to BasePresenterMethods.
 */
package com.solrilia.kitchenstories.feature.feed.presentation.automated;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface PresenterMethods extends BasePresenterMethods {
}
