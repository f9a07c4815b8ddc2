/*
 * Marker contract for the licenses presenter that adds nothing to its base.
 */
package com.solrilia.kitchenstories.feature.settings.presentation.licenses;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface PresenterMethods extends BasePresenterMethods {
}
