/*
 * Defines the report presenter contract: one callback that receives the chosen reason button's
 * text.
 */
package com.solrilia.kitchenstories.feature.report.presentation;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface PresenterMethods extends BasePresenterMethods {
    void onReportButtonClicked(String text);
}
