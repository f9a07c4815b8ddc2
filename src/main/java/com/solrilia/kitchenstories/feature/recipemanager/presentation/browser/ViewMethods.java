/*
 * View contract for the in-app browser, adding nothing beyond BaseViewMethods.
 */
package com.solrilia.kitchenstories.feature.recipemanager.presentation.browser;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public interface ViewMethods extends BaseViewMethods {
}
