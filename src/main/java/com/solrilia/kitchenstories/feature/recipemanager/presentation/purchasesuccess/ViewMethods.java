/*
 * View contract for the purchase success screen; it adds nothing to the base view methods.
 */
package com.solrilia.kitchenstories.feature.recipemanager.presentation.purchasesuccess;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public interface ViewMethods extends BaseViewMethods {
}
