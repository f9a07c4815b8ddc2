/*
 * The actions the survey view forwards to its presenter: finishing, moving to the next question,
 * skipping, and changing pages.
 */
package com.solrilia.kitchenstories.feature.personalisation.presentation;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface PresenterMethods extends BasePresenterMethods {
    void onFinishClicked();

    void onNextClicked();

    void onSkipClicked();

    void setCurrentPage(int page);
}
