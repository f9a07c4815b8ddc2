/*
 * Callbacks the diet presenter drives: list the options, highlight the picked one by its index in
 * that list, and store the pick for the question.
 */
package com.solrilia.kitchenstories.feature.personalisation.presentation.diet;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.repository.personalisation.model.DietOptionValues;
import com.solrilia.kitchenstories.repository.personalisation.model.DietPreferenceSet;

import java.util.List;

public interface ViewMethods extends BaseViewMethods {
    void savePreferences(DietPreferenceSet preferences);

    void highlightOption(int index);

    void showOptions(List<DietOptionValues> options);
}
