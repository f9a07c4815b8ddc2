/*
 * Declares what the presenter drives on the ingredient screen: scrolling to a position and showing
 * rows, optionally animated.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.ingredients;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

import java.util.List;

public interface ViewMethods extends BaseViewMethods {
    void scrollToPosition(int offset);

    void showIngredients(List<? extends UgcIngredientListItem> ingredients, boolean animated);
}
