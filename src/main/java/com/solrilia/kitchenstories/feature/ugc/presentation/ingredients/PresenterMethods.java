/*
 * Declares the user actions the ingredient list screen reports to its presenter: reordering,
 * editing, adding, deleting by button or swipe, scrolling, and the undo steps.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.ingredients;

import com.solrilia.kitchenstories.feature.common.presentation.BasePresenterMethods;

public interface PresenterMethods extends BasePresenterMethods {
    void onIngredientReordered(UgcIngredient ingredient, int position);

    void onEditIngredient(UgcIngredient ingredient);

    void onAddIngredientClicked();

    void onScrollPositionChanged(int offset);

    void onDeleteClicked(UgcIngredient ingredient);

    void onIngredientSwiped(UgcIngredient ingredient);

    void onUndoStarted();

    void onCancelIngredients();
}
