/*
 * Declares the one action the recommendations page's presenter adds to the base contract: opening
 * a given recipe.
 */
package com.solrilia.kitchenstories.feature.personalisation.presentation.success;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;

public interface PresenterMethods extends BasePresenterMethods {

    void openRecipe(Recipe recipe);
}
