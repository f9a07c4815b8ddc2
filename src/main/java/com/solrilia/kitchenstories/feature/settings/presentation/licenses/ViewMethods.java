/*
 * Marker view contract for the licenses screen that adds nothing to its base.
 */
package com.solrilia.kitchenstories.feature.settings.presentation.licenses;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public interface ViewMethods extends BaseViewMethods {
}
