/*
 * View contract for ingredient selection; it receives the whole mixed list of row items in one
 * call.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.ingredient;

import com.solrilia.kitchenstories.feature.common.presentation.BaseViewMethods;

import java.util.List;

public interface ViewMethods extends BaseViewMethods {

  void showIngredients(List<? extends StepEntryIngredientsItem> items);
}
