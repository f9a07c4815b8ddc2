/*
 * Wraps a RecipeUtensil in a RecipeUtensilViewModel through a static helper that rejects a null
 * receiver before building the wrapper.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recipe;

import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeUtensil;

import kotlin.jvm.internal.Intrinsics;

public final class RecipeUtensilViewModelKt {
    public static final RecipeUtensilViewModel toRecipeUtensilViewModel(RecipeUtensil receiver) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        return new RecipeUtensilViewModel(receiver);
    }
}
