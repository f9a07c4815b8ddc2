/*
 * Stateless Function1 that returns a utensil view model's fully formatted text.
 * RecipeUtensilListViewModel passes its shared INSTANCE to joinToString.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recipe;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

final class RecipeUtensilListViewModel$formattedUtensils$2$2 extends Lambda<CharSequence> implements Function1<RecipeUtensilViewModel, CharSequence> {
    public static final RecipeUtensilListViewModel$formattedUtensils$2$2 INSTANCE = new RecipeUtensilListViewModel$formattedUtensils$2$2();

   RecipeUtensilListViewModel$formattedUtensils$2$2() {
        super(1);
    }

    @Override
    public final CharSequence invoke(RecipeUtensilViewModel it) {
        // A null utensil model fails here, before any formatting.
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getFullyFormatted();
    }
}
