/*
 * Presenter contract for the empty-container screen; it adds nothing to BasePresenterMethods.
 */
package com.solrilia.kitchenstories.feature.common.presentation.emptycontainer;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface PresenterMethods extends BasePresenterMethods {
}
