/*
 * Stateless Function1 that returns an ingredient view model's fully formatted text.
 * DynamicRecipeStepViewModel passes its shared INSTANCE to joinToString as the transform for each
 * item of the ingredients line.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recipe;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class DynamicRecipeStepViewModel$formattedIngredients$1$2 extends Lambda<CharSequence> implements Function1<RecipeIngredientViewModel, CharSequence> {
    public static final DynamicRecipeStepViewModel$formattedIngredients$1$2 INSTANCE = new DynamicRecipeStepViewModel$formattedIngredients$1$2();

   DynamicRecipeStepViewModel$formattedIngredients$1$2() {
        super(1);
    }

    @Override
    public final CharSequence invoke(RecipeIngredientViewModel it) {
        // A null ingredient fails here, before getFullyFormatted runs.
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getFullyFormatted();
    }
}
