package com.solrilia.kitchenstories.feature.common.presentation.recipe;

import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeIngredient;

import kotlin.jvm.internal.Intrinsics;

public final class RecipeIngredientViewModelKt {
    /**
     * Bit 1 of i resets num to null and bit 2 resets f; the last argument is unused. Example: i =
     * 3 passes null for both.
     */
    public static RecipeIngredientViewModel toRecipeIngredientViewModel$default(RecipeIngredient recipeIngredient, Integer num, Float f, int i, Object o) {
        if ((i & 1) != 0) {
            num = null;
        }
        if ((i & 2) != 0) {
            f = null;
        }
        return toRecipeIngredientViewModel(recipeIngredient, num, f);
    }

    /**
     * Base servings and target servings may be null and are passed through unchanged.
     */
    public static final RecipeIngredientViewModel toRecipeIngredientViewModel(RecipeIngredient $receiver, Integer recipeBaseServings, Float servings) {
        Intrinsics.checkNotNullParameter($receiver, "<this>");
        return new RecipeIngredientViewModel($receiver, recipeBaseServings, servings);
    }
}
