package com.solrilia.kitchenstories.feature.common.presentation.recipe;

import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeIngredient;

import kotlin.jvm.internal.Intrinsics;

public final class RecipeIngredientViewModelKt {
    /**
     * Bit 1 of mask resets recipeBaseServings to null and bit 2 resets servings; the last argument
     * is unused. Example: mask = 3 passes null for both.
     */
    public static RecipeIngredientViewModel toRecipeIngredientViewModel$default(RecipeIngredient recipeIngredient, Integer recipeBaseServings, Float servings, int mask, Object marker) {
        if ((mask & 1) != 0) {
            recipeBaseServings = null;
        }
        if ((mask & 2) != 0) {
            servings = null;
        }
        return toRecipeIngredientViewModel(recipeIngredient, recipeBaseServings, servings);
    }

    /**
     * Base servings and target servings may be null and are passed through unchanged.
     */
    public static final RecipeIngredientViewModel toRecipeIngredientViewModel(RecipeIngredient recipeIngredient, Integer recipeBaseServings, Float servings) {
        Intrinsics.checkNotNullParameter(recipeIngredient, "<this>");
        return new RecipeIngredientViewModel(recipeIngredient, recipeBaseServings, servings);
    }
}
