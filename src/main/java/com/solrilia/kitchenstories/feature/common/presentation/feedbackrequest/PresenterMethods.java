/*
 * Actions the feedback screen reports to its presenter: the yes or no answer, and the rate and
 * share buttons.
 */
package com.solrilia.kitchenstories.feature.common.presentation.feedbackrequest;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface PresenterMethods extends BasePresenterMethods {
    void onNegativeAnswer();

    void onPositiveAnswer();

    void onRateClicked();

    void onShareClicked();
}
