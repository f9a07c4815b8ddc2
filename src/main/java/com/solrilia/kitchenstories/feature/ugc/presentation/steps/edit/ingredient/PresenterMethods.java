/*
 * Callbacks from the ingredient-selection screen to its presenter: toggling one ingredient and
 * going back, plus the inherited base and state-saving calls.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.ingredient;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;
import com.solrilia.kitchenstories.feature.common.presentation.StatePersistingPresenterMethods;

public interface PresenterMethods extends BasePresenterMethods, StatePersistingPresenterMethods {

  /**
   * Only StepEntryAvailableIngredient rows can be passed here.
   */
  void onIngredientToggled(StepEntryAvailableIngredient ingredient);

  void onBackPressed();
}
