/*
 * What the survey presenter asks of its view: go to a page, advance to the next question, and
 * display the loaded question options.
 */
package com.solrilia.kitchenstories.feature.personalisation.presentation;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.repository.personalisation.model.PersonalizationOptions;

import java.util.List;

public interface ViewMethods extends BaseViewMethods {
    void setCurrentPage(int page);

    void showNextQuestion();

    void showOptions(List<? extends PersonalizationOptions> options);
}
