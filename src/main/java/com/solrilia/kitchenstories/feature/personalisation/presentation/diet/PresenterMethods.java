/*
 * Single action the diet survey screen sends to its presenter when the user picks one diet option.
 */
package com.solrilia.kitchenstories.feature.personalisation.presentation.diet;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.repository.personalisation.model.DietOptionValues;

public interface PresenterMethods extends BasePresenterMethods {
    void selectOption(DietOptionValues option);
}
