/*
 * Calls the presenter makes to switch the feedback screen to its negative or positive follow-up.
 */
package com.solrilia.kitchenstories.feature.common.presentation.feedbackrequest;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

public interface ViewMethods extends BaseViewMethods {
    void showNegativeFeedback();

    void showPositiveFeedback();
}
