/*
 * Adds calls to show and hide the loading indicator to the base view contract.
 */
package com.solrilia.kitchenstories.feature.report.presentation;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public interface ViewMethods extends BaseViewMethods {
    void hideLoading();

    void showLoading();
}
