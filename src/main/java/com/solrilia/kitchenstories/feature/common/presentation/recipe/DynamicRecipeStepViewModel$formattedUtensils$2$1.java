/*
 * Stateless Function1 that turns a raw RecipeUtensil into its fully formatted text.
 * DynamicRecipeStepViewModel uses the shared INSTANCE as the transform for each item of its lazily
 * joined utensil string.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recipe;

import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeUtensil;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class DynamicRecipeStepViewModel$formattedUtensils$2$1 extends Lambda<CharSequence> implements Function1<RecipeUtensil, CharSequence> {
    public static final DynamicRecipeStepViewModel$formattedUtensils$2$1 INSTANCE = new DynamicRecipeStepViewModel$formattedUtensils$2$1();

   DynamicRecipeStepViewModel$formattedUtensils$2$1() {
        super(1);
    }

    @Override
    public final CharSequence invoke(RecipeUtensil it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // A fresh utensil view model is built on every call; nothing is cached between items.
        return RecipeUtensilViewModelKt.toRecipeUtensilViewModel(it).getFullyFormatted();
    }
}
