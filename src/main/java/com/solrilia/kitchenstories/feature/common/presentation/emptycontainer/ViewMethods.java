/*
 * View contract for the empty-container screen; it adds nothing to BaseViewMethods.
 */
package com.solrilia.kitchenstories.feature.common.presentation.emptycontainer;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public interface ViewMethods extends BaseViewMethods {
}
