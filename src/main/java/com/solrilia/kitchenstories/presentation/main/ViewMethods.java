package com.solrilia.kitchenstories.presentation.main;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

/**
 * View contract for the main package, adding nothing beyond BaseViewMethods.
 */
public interface ViewMethods extends BaseViewMethods {
}
