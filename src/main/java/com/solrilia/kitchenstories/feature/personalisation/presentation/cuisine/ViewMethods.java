/*
 * Callbacks the cuisine presenter drives: render the current option states, and store the chosen
 * options for the question.
 */
package com.solrilia.kitchenstories.feature.personalisation.presentation.cuisine;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;
import com.solrilia.kitchenstories.repository.personalisation.model.CuisinePreferenceSet;

import java.util.List;

public interface ViewMethods extends BaseViewMethods {
    void showOptions(List<CuisineOptionUiState> options);

    void savePreferences(CuisinePreferenceSet preferences);
}
