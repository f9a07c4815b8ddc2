/*
 * Actions the cuisine survey screen forwards to its presenter: mark every option selected, or flip
 * one option's selection.
 */
package com.solrilia.kitchenstories.feature.personalisation.presentation.cuisine;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.repository.personalisation.model.CuisineOptionValues;

public interface PresenterMethods extends BasePresenterMethods {
    void selectAll();

    void toggleOption(CuisineOptionValues selectedOption);
}
