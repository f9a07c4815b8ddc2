/*
 * The four display modes the ingredient edit screen switches between.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.ingredients.edit;

public enum UgcIngredientEditUiState {
   NAME_ONLY,
   SUGGESTIONS,
   MEASUREMENTS,
   ADVANCED;
}
