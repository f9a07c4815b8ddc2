/*
 * Presenter contract for the purchase success screen, adding only a continue action.
 */
package com.solrilia.kitchenstories.feature.recipemanager.presentation.purchasesuccess;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface PresenterMethods extends BasePresenterMethods {
    void onContinueClick();
}
